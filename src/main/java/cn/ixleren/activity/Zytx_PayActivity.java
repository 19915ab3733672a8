/*
 * Pay screen. It loads the pay methods into a list when the answer arrives. A tap merges the order
 * passed in by payaliyzytx with the common request fields and the chosen payType, then sends
 * Pay/Pay.
 */
package cn.ixleren.activity;

import android.os.Bundle;
import android.widget.ListView;

import cn.ixleren.Adapter.Zytx_payData_adapter;
import cn.ixleren.result.zytx_CodeResult;
import cn.ixleren.result.zytx_PayMethodsResult;
import cn.ixleren.result.zytx_PayMethodsResultData;
import cn.ixleren.util.Zytx_MResource;
import cn.ixleren.zytx_anysdk.Zytx_AnySDKUSser;

import java.util.Map;

// Lists the pay methods; a tap pays the "order" extra with that method.
public class Zytx_PayActivity extends Zytx_BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(Zytx_MResource.getIdByName(this, "layout", "zytx_pay"));
		final ListView methods = findViewById(Zytx_MResource.getIdByName(this, "id", "zytx_pay_list"));
		// A failed request still yields an empty list, because zytx_PayMethodsResult starts its
		// data as an empty ArrayList.
		send(this, "Pay/PayMethods", requestMap(this), zytx_PayMethodsResult.class,
				result -> methods.setAdapter(new Zytx_payData_adapter(result.getData(), this)));
		methods.setOnItemClickListener((parent, view, position, id) -> {
			Map<String, String> map = requestMap(this);
			// The extra is the HashMap that Zytx_AnySDKUSser.payaliyzytx serializes into the
			// intent.
			map.putAll((Map<String, String>) getIntent().getSerializableExtra("order"));
			map.put("payType", ((zytx_PayMethodsResultData) parent.getItemAtPosition(position)).getPayType());
			send(this, "Pay/Pay", map, zytx_CodeResult.class, answer -> {
				if (answer.getStatus() == 1) {
					// Type 18 reaches the game's listener before the screen closes.
					Zytx_AnySDKUSser.getInstance().callBack(18);
					finish();
				} else {
					toastAnswer(answer);
				}
			});
		});
	}
}
