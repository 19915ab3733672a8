/*
 * Feeds a list of payment-method results to a list view and shows each entry's display name in a
 * row. Rows and their text view are found through Zytx_MResource by resource type and name at run
 * time, not through generated IDs. A recycled row is reused, so inflation happens only when a slot
 * has no row yet.
 */
package cn.ixleren.Adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.ixleren.result.zytx_PayMethodsResultData;
import cn.ixleren.util.Zytx_MResource;

import java.util.List;

public class Zytx_payData_adapter extends BaseAdapter {
	private LayoutInflater layoutinflater = null;
	private List<zytx_PayMethodsResultData> zPayMethodsResultDatas;
	private Context context;

	public Zytx_payData_adapter(
			List<zytx_PayMethodsResultData> zPayMethodsResultDatas,
			Context context) {
		this.zPayMethodsResultDatas = zPayMethodsResultDatas;
		Log.i("zytx", "$$$$$$$$$$$$$$$$$$$" + zPayMethodsResultDatas);
		this.context = context;
		layoutinflater = LayoutInflater.from(context);

	}

	@Override
	public int getCount() {
		return zPayMethodsResultDatas.size();
	}

	@Override
	public Object getItem(int position) {
		return zPayMethodsResultDatas.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so an item's id changes whenever the list order changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// Only a missing row is inflated; a recycled row keeps its layout and just gets new text,
		// so every row must use the same layout.
		if (convertView == null) {
			convertView = layoutinflater.inflate(Zytx_MResource.getIdByName(
					context, "layout", "zytx_pay_mothod_model"), null);
		}
		zytx_PayMethodsResultData payDataResult = zPayMethodsResultDatas
				.get(position);
		Log.i("zytx", "################" + payDataResult);
		TextView zytx_pay_methods = convertView
				.findViewById(Zytx_MResource.getIdByName(context, "id",
						"pay_mothod_model_tv"));
		zytx_pay_methods.setText(payDataResult.getShowName());
		return convertView;

	}

}
