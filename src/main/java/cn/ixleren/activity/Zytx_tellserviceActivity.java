/*
 * Shows the zytx_tellservice layout, looked up by name. The base onCreate runs first, so the
 * shared fields are set.
 */
package cn.ixleren.activity;

import android.os.Bundle;

import cn.ixleren.util.Zytx_MResource;

// Shows how to reach customer service.
public class Zytx_tellserviceActivity extends Zytx_BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(Zytx_MResource.getIdByName(this, "layout", "zytx_tellservice"));
	}
}
