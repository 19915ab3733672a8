/*
 * Gives a list view one row per stored account name. The layout and the text view id are looked up
 * by name at runtime in the running app's package.
 */
package cn.ixleren.Adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import cn.ixleren.util.Zytx_MResource;

import java.util.List;

// The stored accounts, each in TextView usernamelistlist of layout zytx_username_item.
public class Zytx_UserName_adapter extends ArrayAdapter<String> {

	public Zytx_UserName_adapter(List<String> userNames, Context context) {
		super(context, Zytx_MResource.getIdByName(context, "layout", "zytx_username_item"),
				Zytx_MResource.getIdByName(context, "id", "usernamelistlist"), userNames);
	}
}
