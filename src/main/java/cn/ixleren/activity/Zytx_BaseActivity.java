/*
 * Shared base for the SDK's account and pay screens, and home of the HTTP helpers that the rest of
 * the SDK also calls statically. onCreate reads the game's manifest meta-data and opens the user
 * store. requestMap builds the fields every request carries, accountMap adds a checked account and
 * a hashed password, and send signs the map, fetches the answer off the main thread and parses it
 * into a result bean. The screens share one form layout, trimmed by showForm and read back with
 * text.
 */
package cn.ixleren.activity;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import cn.ixleren.db.Zytx_UserDBHelper;
import cn.ixleren.result.zytx_CodeResult;
import cn.ixleren.util.Zytx_JSONHelper;
import cn.ixleren.util.Zytx_MResource;
import cn.ixleren.util.Zytx_Verify;
import cn.ixleren.util.Zytx_android_Util;
import cn.ixleren.util.zytx_MD5Helper;
import cn.ixleren.util.zytx_UrlHelper;
import cn.ixleren.util.zytx_Util_MD5;

import java.io.IOException;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Consumer;

import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.util.EntityUtils;

public class Zytx_BaseActivity extends Activity {
	protected String mgamecode;
	protected String mappkey;
	protected String opsource;
	protected String mphonestate;
	protected Zytx_UserDBHelper userdbhelper;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Subclasses must call this before touching userdbhelper or the meta-data fields, which
		// are only filled here.
		super.onCreate(savedInstanceState);
		mgamecode = getMetaData(this, "ZYTX_GAMECODE");
		mappkey = getMetaData(this, "ZYTX_APPKEY");
		opsource = getMetaData(this, "ZYTX_OPSOURCE");
		mphonestate = Build.MODEL;
		userdbhelper = new Zytx_UserDBHelper(this);
	}

	// A <meta-data> value of the game's manifest: ZYTX_GAMECODE, ZYTX_APPKEY or ZYTX_OPSOURCE.
	public static String getMetaData(Context context, String name) {
		try {
			// A name that is absent from the manifest comes back as the four-letter string "null",
			// not as a Java null, because String.valueOf is applied to the null value.
			return String.valueOf(context.getPackageManager().getApplicationInfo(context.getPackageName(),
					PackageManager.GET_META_DATA).metaData.get(name));
		} catch (PackageManager.NameNotFoundException e) {
			// The checked exception is wrapped as an unchecked one, so callers need no try block.
			throw new IllegalStateException(e);
		}
	}

	public static Map<String, String> requestMap(Context context) {
		// A TreeMap keeps the keys sorted, so both the sign string and the query list them
		// alphabetically whatever the order of the puts.
		Map<String, String> map = new TreeMap<String, String>();
		map.put("gamecode", getMetaData(context, "ZYTX_GAMECODE"));
		map.put("opsource", getMetaData(context, "ZYTX_OPSOURCE"));
		// A fresh random UUID goes in on every call, so no two requests carry the same state.
		map.put("state", Zytx_android_Util.getUUID());
		map.put("phonestate", Build.MODEL);
		map.put("imei", Zytx_android_Util.getIMEI(context));
		return map;
	}

	// Signs and sends map as the login screen does; onAnswer gets the answer, or a new T where none parses.
	public static <T> void send(Context context, String path, Map<String, String> map, final Class<T> type,
			final Consumer<T> onAnswer) {
		// The sign covers only the entries present at this moment and not itself, so callers must
		// finish filling the map before calling send. The caller's map is changed, since sign is
		// added to it.
		map.put("sign", zytx_Util_MD5.getMD5SignData(map, getMetaData(context, "ZYTX_APPKEY")));
		new AsyncTask<String, Void, String>() {
			@Override
			protected String doInBackground(String... params) {
				try {
					// This runs on a background thread. An IOException yields a null body, which
					// the parse below rejects.
					return EntityUtils.toString(new DefaultHttpClient().execute(new HttpGet(params[0])).getEntity(), "UTF-8");
				} catch (IOException e) {
					e.printStackTrace();
					return null;
				}
			}

			@Override
			protected void onPostExecute(String result) {
				T answer = null;
				try {
					// A default-constructed answer is made first, so a failed parse leaves it in
					// place. For zytx_CodeResult that means status 0 and msgCode "Network_Error".
					answer = type.getDeclaredConstructor().newInstance();
					answer = Zytx_JSONHelper.parseObject(result, type);
				} catch (Exception e) {
					e.printStackTrace();
				}
				// onPostExecute runs on the main thread, so callbacks may update views directly.
				onAnswer.accept(answer);
			}
		}.execute("http://oauth2.sdk-login.example/" + path + "?" + new zytx_UrlHelper().MapToString(map));
	}

	// The account screens' form (layout zytx_form) without the given fields.
	protected void showForm(String... hidden) {
		setContentView(Zytx_MResource.getIdByName(this, "layout", "zytx_form"));
		for (String id : hidden) {
			// GONE also removes the hidden field from the layout, so the remaining fields close
			// up.
			findViewById(Zytx_MResource.getIdByName(this, "id", id)).setVisibility(View.GONE);
		}
	}

	protected String text(String id) {
		return ((EditText) findViewById(Zytx_MResource.getIdByName(this, "id", id))).getText().toString().trim();
	}

	// The request map with the account and its password's md5, or null and a toast where one is badly formed.
	protected Map<String, String> accountMap(String account, String password) {
		// For example, "newbie01" passes as an account and "13800000000" as a phone number, while
		// a 5-character password fails and the request is never sent.
		if (!(Zytx_Verify.CheckAccount(account) || Zytx_Verify.CheckTell(account)) || !Zytx_Verify.CheckPassword(password)) {
			toast("账号或密码格式错误");
			return null;
		}
		Map<String, String> map = requestMap(this);
		map.put("account", account);
		map.put("md5Password", zytx_MD5Helper.getMD5(password));
		return map;
	}

	protected void toast(String text) {
		Toast.makeText(getApplication(), text, Toast.LENGTH_SHORT).show();
	}

	// Toasts the string "zytx_<msgCode>", or the msgCode where there is none.
	protected void toastAnswer(zytx_CodeResult result) {
		String msgCode = result.getData().getMsgCode();
		// getIdentifier returns 0 when no string of that name exists, which selects the raw
		// msgCode.
		int id = Zytx_MResource.getIdByName(this, "string", "zytx_" + msgCode);
		toast(id == 0 ? msgCode : getString(id));
	}
}
