/*
 * Runs the SDK login screen: on creation it sends a signed handshake request and restores the last
 * used account, then lets the user log in by account or phone with a password, or by a
 * device-based quick login. Each request builds a key-sorted parameter map, adds an MD5 signature
 * made with the base activity's app key, and sends it as an HTTP GET in an AsyncTask. The JSON
 * reply is parsed into zytx_CodeResult on the main thread. A successful login saves the user
 * through userdbhelper, passes the returned code to the static callback and closes the activity.
 */
package cn.ixleren.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.ixleren.Adapter.Zytx_UserName_adapter;
import cn.ixleren.bean.Zytx_username;
import cn.ixleren.result.zytx_CodeResult;
import cn.ixleren.util.Zytx_JSONHelper;
import cn.ixleren.util.Zytx_MResource;
import cn.ixleren.util.Zytx_PermissionHelper;
import cn.ixleren.util.Zytx_ResponseDataToLogin;
import cn.ixleren.util.Zytx_StringTools;
import cn.ixleren.util.Zytx_Verify;
import cn.ixleren.util.Zytx_android_Util;
import cn.ixleren.util.zytx_MD5Helper;
import cn.ixleren.util.zytx_UrlHelper;
import cn.ixleren.util.zytx_Util_MD5;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Map;
import java.util.TreeMap;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;

public class ZytxLoginActivity extends Zytx_BaseActivity {

	public static final int ZYTX_AUTHENTICATION_REQUEST_CODE = 1;
	public static final String ZYTX_AUTHENTICATION_RESULT_CODE = "AUTHENTICATION_CODE";
	/**
	 * Static, so one receiver serves every instance of this screen.
	 */
	private static Zytx_ResponseDataToLogin mZytx_ResponseDataToLogin;
	private EditText zytx_username;
	private EditText zytx_password;
	private boolean isNetworkAvailable = false;
	private static final Zytx_username Zytx_username[] = null;
	/**
	 * Tracks whether the username dropdown is open; downListUsername flips it on each tap.
	 */
	private boolean listShown = false;
	private static int REQUESTCODE = 1;
	private ListView username_List;
	private RelativeLayout invis;
    /**
     * Starts at 1, so the handshake in onCreate runs on every creation; a status-1 handshake reply
     * increments it.
     */
    private int i=1;
	private ImageView MainLogin;
	private ImageView fastLogin;
	private static String OPENSDK_URL = "http://oauth2.sdk-login.example/OAuth2/OpenSDK";
	private static String LOGIN_URL = "http://oauth2.sdk-login.example/OAuth2/Authoriza";
	private static String QuickAuthoriza_URL = "http://oauth2.sdk-login.example/OAuth2/QuickAuthoriza";
	private String code=null;
	/**
	 * Every stored user name, reloaded from userdbhelper in onCreate and again on each dropdown
	 * tap.
	 */
	private String[] userName;
	
	/**
	 * "1" for an account name, "2" for a phone number; set in Zytx_Login before the request is
	 * signed.
	 */
	private String accounttype = "";
	
	
	private Zytx_android_Util  android_util  = new Zytx_android_Util();
	/**
	 * Stored names longer than three characters; this is what the dropdown shows.
	 */
	ArrayList<String> allFormalAccount = new ArrayList<String>();
	
	
	private int accountSum=0;
	
	
	zytx_UrlHelper urlHelper = new zytx_UrlHelper();
	/**
	 * Query string of the latest request; each request builder overwrites it.
	 */
	String paraString="";
	public Map<String,String> map;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The network check runs before super.onCreate and only warns, so setup continues even
		// when offline.
		if (!Zytx_PermissionHelper.isNetworkAvailable(getApplication())){
			Toast.makeText(getApplication(), "网络不可用，请检查网络设置", Toast.LENGTH_SHORT).show();
		}
		
		super.onCreate(savedInstanceState);
		setContentView(Zytx_MResource.getIdByName(getApplication(),
				"layout", "zytx__login"));
		
		// The handshake to OPENSDK_URL sends game code, a fresh UUID state, phone state, source
		// and IMEI; its reply only changes the counter i.
		if(i==1){
			// request parameters are kept sorted by key for signing
			Map<String,String> map = new TreeMap<String,String>(new Comparator<String>(){
					@Override
					public int compare(String obj1, String obj2) {
						return obj1.compareTo(obj2);
					}


				
					});
				map.put("gamecode",mgamecode);//game ID
				map.put("state",Zytx_android_Util.getUUID());
				map.put("phonestate", mphonestate);
				map.put("opsource",opsource);
				map.put("imei", Zytx_android_Util.getIMEI(ZytxLoginActivity.this));
				// Java evaluates the signature before the put, so the map has no "sign" key yet
				// and the signature covers only the other parameters.
				map.put("sign",zytx_Util_MD5.getMD5SignData(map, mappkey));
				paraString =urlHelper.MapToString(map);
				
				 // doInBackground does the blocking GET off the main thread; onPostExecute then
				 // runs on the main thread with its return value.
				 AsyncTask<String, Void, String> task=new AsyncTask<String, Void, String>() {
					@Override
					protected String doInBackground(String... params) {
						// Protocol and I/O failures are only printed, so the task returns null and
						// onPostExecute receives null.
						HttpClient hc = new DefaultHttpClient();
	            		HttpGet hg= new HttpGet(params[0]);
	            		Log.i("zytx","==111111111111111"+params[0]);
	            		String ret = null;
						try {
							HttpResponse hr = hc.execute(hg);
							ret = EntityUtils.toString(hr.getEntity(),"UTF-8");
						} catch (ClientProtocolException e) {
							e.printStackTrace();
						} catch (IOException e) {
							e.printStackTrace();
						}
						Log.i("zytx","==doinbackground"+ret);
						return ret;
					}
					@Override
					protected void onPostExecute(String result) {
						zytx_CodeResult  codeResult=new zytx_CodeResult();
						try {
							 // If parsing throws JSONException, codeResult stays the empty
							 // instance created above and its status is read from that.
							 codeResult=Zytx_JSONHelper.parseObject(result, zytx_CodeResult.class);
							Log.i("sjj","==doinbackground"+codeResult);
						} catch (JSONException e) {
							e.printStackTrace();
						}
						int status =codeResult.getStatus(); 
						Log.i("zytx","===============doinbackground=============="+status);
						if(status==1){
						i=i+1;
						}	
					super.onPostExecute(result);
					}
					
				};
				
				task.execute(OPENSDK_URL+"?"+paraString);
		        
				Log.i("zytx","==doinbackground"+OPENSDK_URL+"?"+paraString);
		
			
		}
		String userinfo[] = userdbhelper.GetLastUser();
		zytx_username = this.findViewById(Zytx_MResource
				.getIdByName(getApplication(), "id", "zytx_username_et"));
		zytx_password = this.findViewById(Zytx_MResource
				.getIdByName(getApplication(), "id", "zytx_password_et"));
		username_List = this.findViewById(Zytx_MResource
				.getIdByName(getApplication(), "id", "username_list"));
		fastLogin = this.findViewById(Zytx_MResource
				.getIdByName(getApplication(), "id", "zytx_accountid"));
				MainLogin =this.findViewById(Zytx_MResource
				.getIdByName(getApplication(), "id", "zytx_login_but"));
				invis =this.findViewById(Zytx_MResource
				.getIdByName(getApplication(), "id", "loginbutimg"));
		Log.i("sjj","获取上一次登录的用户"+userinfo);
		// With a recorded last user, a stored quick-login user wins and quick login starts at once
		// with no tap; otherwise, when ordinary users exist, the record's first field fills the
		// username box.
		if(userinfo!=null){
			if(userdbhelper.HasQuickUser()){

				Zytx_fastLogin(fastLogin);
			
			}else{
				if(userdbhelper.HasUsers()){

				Log.i("sjj","获取上一次登录的用户userinfo[0]"+userinfo[0]);
				Log.i("sjj","获取上一次登录的用户userinfo[1]"+userinfo[1]);
					zytx_username.setText(userinfo[0]);
					Log.i("sjj","获取上一次登录的用户userinfo[2]"+zytx_username.getText().toString());
			}
		}
	}
		userName=userdbhelper.GetUserList();
		Log.i("sjj",userName.toString());
		// Example: stored names "guest", "abc" and "13800000000" give a dropdown of "guest" and
		// "13800000000"; "abc", at exactly three characters, is left out.
		for(String str:userName){
			if(str.length()>3){
				allFormalAccount.add(str);
				Log.i("sjj","qqqqqqqqqq"+allFormalAccount.toString());
		}
			
	
		}
		Intent in = getIntent();
		// A "username" extra in the starting intent replaces any name filled in above.
		if (in.hasExtra("username")) zytx_username.setText(in.getStringExtra("username"));
		Log.i("sjj","注册成功的用户名"+in.getStringExtra("username"));
		
	}
	
	/**
	 * Checks run in this order: network, empty fields, username shape (account or phone), then
	 * password shape. The first failing check shows its toast and nothing is sent.
	 */
	public void Zytx_Login(View v) {
		
	
		isNetworkAvailable = Zytx_PermissionHelper.isNetworkAvailable(this.getApplication());
		if(!isNetworkAvailable){
			Toast.makeText(this,"请检查网络是否可用", Toast.LENGTH_SHORT).show();

		}else {
		
		
		String zytx_username_content = zytx_username.getText().toString().trim();
		String zytx_password_content = zytx_password.getText().toString().trim();
		if (Zytx_StringTools.StringisNull(zytx_username_content)|| Zytx_StringTools.StringisNull(zytx_password_content)) {
			Toast.makeText(this, "账号或密码不能为空", Toast.LENGTH_SHORT).show();
		} else if (Zytx_Verify.CheckAccount(zytx_username_content)|| Zytx_Verify.CheckTell(zytx_username_content)) {
			if (!Zytx_Verify.CheckPassword(zytx_password_content)) {// 检查密码
				Toast.makeText(this, "密码格式错误", Toast.LENGTH_SHORT).show();
			} else {
				// A name that passes both checks ends as "2", because the phone check runs second
				// and overwrites the value.
				if(Zytx_Verify.CheckAccount(zytx_username_content)){
					accounttype = "1";
										Log.i("zytx","00000000"+accounttype);
				}
				if(Zytx_Verify.CheckTell(zytx_username_content)){
					accounttype =  "2";
										Log.i("zytx","100000000"+accounttype);
				}
				
				Map<String,String> map = new TreeMap<String,String>(new Comparator<String>(){
						@Override
						public int compare(String obj1, String obj2) {
							return obj1.compareTo(obj2);
						}


					
						});
					map.put("account", zytx_username_content);
					// Only the MD5 hash of the trimmed password goes into the request;
					// validatecode "0000" and redirect "oob" are fixed constants.
					map.put("md5Password", zytx_MD5Helper.getMD5(zytx_password_content));
					map.put("validatecode", "0000");
					map.put("gamecode",mgamecode);//game ID
					map.put("opsource",opsource);
					map.put("responseType", "code");
					map.put("state",Zytx_android_Util.getUUID());
					map.put("accounttype",accounttype);
					map.put("redirectUrl", "oob");
					map.put("scope", "basic");
					map.put("phonestate", mphonestate);
					map.put("imei", Zytx_android_Util.getIMEI(ZytxLoginActivity.this));
					map.put("sign",zytx_Util_MD5.getMD5SignData(map, mappkey));
					paraString =urlHelper.MapToString(map);
					Log.i("zytx","00000001111111"+LOGIN_URL);
					AsyncTask<String, Void, String> task=new AsyncTask<String, Void, String>() {

						@Override
						protected String doInBackground(String... params) {
								Log.i("zytx","^^^^^^^^^"+LOGIN_URL);
								HttpClient hc = new DefaultHttpClient();
				        		HttpGet hg= new HttpGet(params[0]);
				        		String ret = null;
								try {
									HttpResponse hr = hc.execute(hg);
									ret = EntityUtils.toString(hr.getEntity(),"UTF-8");
								} catch (ClientProtocolException e) {
									e.printStackTrace();
								} catch (IOException e) {
									e.printStackTrace();
								}
								Log.i("zytx=====1111=======",""+ret);
							return ret;
						}

						@Override
						protected void onPostExecute(String result) {
							
							zytx_CodeResult  codeResult=new zytx_CodeResult();
							try {
								 codeResult=Zytx_JSONHelper.parseObject(result, zytx_CodeResult.class);
							} catch (JSONException e) {
								e.printStackTrace();
							}
							int status =codeResult.getStatus(); 
							// On status 1 the plain password is stored with the user, and the code
							// goes to the callback before the activity finishes. The message-code
							// checks below still run on the same reply afterwards.
							if(status==1){
							userdbhelper.AddUser(zytx_username_content, zytx_password_content, 0,0);
							code = codeResult.getData().getCode();
							Log.i("zytx","DDDDDDDDDDDD"+code);
							Log.i("kysd","DDDDDDDDDDDD"+String.valueOf(mZytx_ResponseDataToLogin));
							mZytx_ResponseDataToLogin.setZytx_ResponseDataToLogin(code);
							ZytxLoginActivity.this.finish();
					
							}	
							// Known message codes map to their own toasts; any other code falls
							// through to the default handling.
							String msgcode =codeResult.getData().getMsgCode();
							if(msgcode.equals("Account_Not_Exist")){
								
							Toast.makeText(ZytxLoginActivity.this.getApplication(), "账号不存在，请去注册！", Toast.LENGTH_SHORT).show();
							}	else if(msgcode.equals("Account_Password_Error")){
								Toast.makeText(ZytxLoginActivity.this.getApplication(), "账号密码错误！", Toast.LENGTH_SHORT).show();
							} else if(msgcode.equals("Network_Error")) {
							
								Toast.makeText(ZytxLoginActivity.this.getApplication(), "网络错误，请检查您的网络设置", Toast.LENGTH_SHORT).show();
								
							}else {
								super.onPostExecute(result);
							}
							
						}
					};
					task.execute(LOGIN_URL+"?"+paraString);
					Log.i("zytx","denglu========="+LOGIN_URL);
			}
			
		} else {
			Toast.makeText(this, "账号格式错误", Toast.LENGTH_SHORT).show();
		}

	
	
		}
	}

	/**
	 * Finishes after starting registration, so the login screen is not left on the back stack.
	 */
	public void Zytx_register(View v) {

		Intent intent = new Intent(this, Zytx_mobil_RegistActivity.class);
		startActivity(intent);
		this.finish();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only results for REQUESTCODE (1) are read, and a returned "username" extra goes into the
		// username box.
		if(requestCode==REQUESTCODE){
			if(data!=null){
				String username_content = data.getStringExtra("username");
				zytx_username.setText(username_content);
			}
			
		}
		
		//子视图数返回是调用此方法
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Sends no account or password: the device IMEI, with the same game, source and phone-state
	 * fields, identifies the player.
	 */
	public void Zytx_fastLogin(View v) {
		isNetworkAvailable = Zytx_PermissionHelper.isNetworkAvailable(this.getApplication());
		if(!isNetworkAvailable){
			Toast.makeText(this,"请检查网络是否可用", Toast.LENGTH_SHORT).show();

		}else {

		
			Map<String, String> map = new TreeMap<String, String>(
				new Comparator<String>() {

					@Override
					public int compare(String obj1, String obj2) {
						return obj1.compareTo(obj2);
					}
		
				});
		map.put("imei", Zytx_android_Util.getIMEI(ZytxLoginActivity.this));
		map.put("gamecode", mgamecode);// game ID
		map.put("opsource",opsource);
		map.put("responseType", "code");
		map.put("state", Zytx_android_Util.getUUID());
		map.put("redirectUrl", "oob");
		map.put("scope","basic");
		map.put("phonestate", mphonestate);
		map.put("sign", zytx_Util_MD5.getMD5SignData(map, mappkey));
		paraString = urlHelper.MapToString(map);
		AsyncTask<String, Void, String> task = new AsyncTask<String, Void, String>() {

			@Override
			protected String doInBackground(String... params) {
				Log.i("zytx", "denglu"+ params[0]);
				HttpClient hc = new DefaultHttpClient();
				HttpGet hg = new HttpGet(params[0]);
				String ret = null;
				try {
					HttpResponse hr = hc.execute(hg);
					ret = EntityUtils.toString(hr.getEntity(), "UTF-8");
				} catch (ClientProtocolException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
				Log.i("zytx", "DDDDDDDDDDDD" + ret);
				return ret;
			}

			@Override
			protected void onPostExecute(String result) {

	                Log.i("zytx", "DDDDDDDDDDDD" + result);
	                
				zytx_CodeResult codeResult = new zytx_CodeResult();
				try {
					codeResult = Zytx_JSONHelper.parseObject(result,
							zytx_CodeResult.class);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				// The temporary user name is read before the status check; it is saved for a guest
				// login and shown when the device is already bound.
				String accountid =codeResult.getData().getTmpUserName();
				
				int status = codeResult.getStatus();
				// Only status 1 with QuickLogin_VistorAccount counts as a finished guest login:
				// the account is saved without a password, and the code goes to the callback
				// before the screen closes.
				if(status==1){
					String msgCode =codeResult.getData().getMsgCode();
				if(msgCode.equals("QuickLogin_VistorAccount")){
					userdbhelper.AddUser(accountid,null,1,1);
				code = codeResult.getData().getCode();
				Log.i("zytx","DDDDDDDDDDDD"+code);
				mZytx_ResponseDataToLogin.setZytx_ResponseDataToLogin(code);
				ZytxLoginActivity.this.finish();
							
				}
				}
				if(status==0){
					Toast.makeText(getApplication(),"登录失败", Toast.LENGTH_SHORT).show();
				}
				String msgCode=codeResult.getData().getMsgCode();
				// QuickLogin_Account means the device already has a bound account; its name fills
				// the box so the user can sign in with a password instead.
				if(msgCode.equals("QuickLogin_Account")){
				Toast.makeText(getApplication(),"您已绑定账号，请用账号登录", Toast.LENGTH_SHORT).show();
				String fastname = codeResult.getData().getTmpUserName();
				zytx_username.setText(fastname);
				}else if(msgCode.equals("QuickLogin_Error")){
					Toast.makeText(getApplication(),"快速登录失败，请重新登录", Toast.LENGTH_SHORT).show();
				}else if(msgCode.equals("Network_Error")){
					Toast.makeText(getApplication(),"网络错误，请检查您的网络设置", Toast.LENGTH_SHORT).show();
					
				}else {
				super.onPostExecute(result);
				}
				
			}
		};
		task.execute(QuickAuthoriza_URL+"?"+paraString);
	}
}
	/**
	 * These four handlers each open another screen and leave the login screen on the back stack,
	 * unlike Zytx_register.
	 */
	public void Zytx_bangding(View v) {
		
		Intent intent = new Intent(this,Zytx_BangDActivity.class);
		startActivity(intent);
	}
	public void Zytx_zhaohui(View v) {
		
		Intent intent = new Intent(this,Zytx_findPassActivity.class);
		startActivity(intent);
		
	}
	public void Zytx_motifi_pwd(View v) {
		
		Intent intent = new Intent(this,Zytx_notifipwd_activity.class);
		startActivity(intent);
	}
	public void Zytx_tellservice(View v) {
		
		Intent intent = new Intent(this,Zytx_tellserviceActivity.class);
		startActivity(intent);
	}

	/**
	 * Toggles the dropdown of saved names and does nothing when no user is stored. Closing always
	 * shows invis again. The adapter and the click listener are attached again on every tap.
	 */
	public void downListUsername(View v) {
		userName = userdbhelper.GetUserList();
		int userNameLength = userName.length;
		if(userNameLength>0){
		if(listShown==false){
			username_List.setVisibility(View.VISIBLE);
			// Example: with three stored names, opening hides invis; with one or two it stays
			// visible.
			if(userNameLength>2){
			
				invis.setVisibility(View.INVISIBLE);
			
			}
			listShown =true;
		}else{
			username_List.setVisibility(View.INVISIBLE);
			invis.setVisibility(View.VISIBLE);
			listShown= false;
		}
		Log.i("sjj",userName.toString());
		// The list shows allFormalAccount, filtered once in onCreate, while the emptiness check
		// above uses the full stored list.
		username_List.setAdapter(new Zytx_UserName_adapter(allFormalAccount,ZytxLoginActivity.this.getApplicationContext()));
		Log.i("sjj","sjj2222222222");
		username_List	.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						// The chosen name is read from the row's text view, not from the adapter
						// data; then the list is hidden.
						TextView text = view.findViewById(Zytx_MResource.getIdByName(ZytxLoginActivity.this.getApplication(), "id", "usernamelistlist"));
						String name = text.getText().toString();
						Log.i("sjj","sunjingjing"+name);
						zytx_username.setText(name);
						username_List.setVisibility(View.INVISIBLE);
						invis.setVisibility(View.VISIBLE);
					
					}
          });
		}

	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}
	 @Override 
		public boolean onKeyDown(int keyCode, KeyEvent event) { 
			 // Returning true consumes Back, so the hardware back key cannot close the login
			 // screen; other keys go to the default handling.
			 if (keyCode == KeyEvent.KEYCODE_BACK) { 
				return true;
				 
			 } 
			 return super.onKeyDown(keyCode, event); 
			 
		 } 
	 /**
	  * Sets the static receiver of the login code. Both login replies call it directly on success,
	  * so it needs to be set before either login completes.
	  */
	 public static void setzytx_ResponseDataToLogin(Zytx_ResponseDataToLogin dataToLogin) {
		 mZytx_ResponseDataToLogin = dataToLogin;

	 }
    

}
