/*
 * Connects a game to the vivo union SDK for login, payment, exit, real-name lookup, role reporting
 * and recovery of missed orders, and shows the user-agreement popups used before login on one
 * agent. initAtApplication loads the vivo app id and pay key and registers the missed-order
 * handler. initAtMainActivity builds the account and pay callbacks, so it has to run before login
 * or payment. A vivo login, if login() started it, is forwarded to the game server through
 * loginPlusx, whose reply goes to LSDK as code 1001 and sets the uid later used in payments. State
 * is kept in static fields shared by every caller.
 */
package com.CytaVio.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.CytaVio.common.ExitListener;
import com.CytaVio.common.ExtraDataInfo;
import com.CytaVio.common.IRealNameCallback;
import com.CytaVio.common.LApplication;
import com.CytaVio.common.Lgame;
import com.CytaVio.config.AppConfig;
import com.CytaVio.remote.bean.FuseInitDao;
import com.CytaVio.remote.bean.LoginDao;
import com.CytaVio.remote.bean.ZFOrderDao;
import com.CytaVio.remote.http.RequestParamsFactory;
import com.CytaVio.remote.retrofit.progress.ProgressSubscriber;
import com.CytaVio.remote.retrofit.progress.SubscriberOnNextListener;
import com.CytaVio.remote.retrofit.util.RetrofitUtil;
import com.CytaVio.remote.retrofit.util.TransformUtil;
import com.CytaVio.sdk.utils.PlusXAdParams;
import com.CytaVio.sdk.utils.PlusXAdUtils;
import com.CytaVio.sdk.utils.VivoSignUtils;
import com.CytaVio.user.UserManager;
import com.CytaVio.utils.LLog;
import com.CytaVio.utils.MResources;
import com.CytaVio.utils.SharedPreUtil;
import com.CytaVio.utils.VivoUnionHelper;
import com.google.gson.Gson;
import com.vivo.unionsdk.open.ChannelInfoCallback;
import com.vivo.unionsdk.open.MissOrderEventHandler;
import com.vivo.unionsdk.open.OrderResultInfo;
import com.vivo.unionsdk.open.VivoAccountCallback;
import com.vivo.unionsdk.open.VivoExitCallback;
import com.vivo.unionsdk.open.VivoPayCallback;
import com.vivo.unionsdk.open.VivoPayInfo;
import com.vivo.unionsdk.open.VivoRealNameInfoCallback;
import com.vivo.unionsdk.open.VivoRoleInfo;
import com.vivo.unionsdk.open.VivoUnionSDK;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class FuseSDK {
	private static String TAG = "FuseSDK";

	private static FuseSDK instance = null;
	/**
	 * Set by login() and never cleared here; vivo account logins reach loginPlusx only while it is
	 * true.
	 */
	private static Boolean callFuseLogin = false;
	private static String appId = "";
	private static String payKey = "";
	/**
	 * Starts as "vivo" and is replaced by the channel reported through getChannelInfo; a non-empty
	 * value is wrapped as {"channelinfo": value} in the login extra.
	 */
	private static String channelId = "vivo";
	/**
	 * Restored from SharedPreferences at application start and updated by the agreement popup
	 * buttons; login() only checks it for the "bailongvivo" agent.
	 */
	private static boolean isUserXieYiAgree = false;

	public static final String APP_ID_PARAM = "appId";

	public static final String CP_ID_PARAM = "cpId";

	public static final String CP_ORDER_NUMBER = "cpOrderNumber";

	public static final String EXT_INFO = "extInfo";

	public static final String NOTIFY_URL = "notifyUrl";

	public static final String ORDER_NUMBER = "orderNumber";

	public static final String ORDER_AMOUNT = "orderAmount";

	public static final String PRODUCT_DESC = "productDesc";

	public static final String PRODUCT_NAME = "productName";

	public static final String BALANCE = "balance";

	public static final String VIP = "vip";

	public static final String LEVEL = "level";

	public static final String PARTY = "party";

	public static final String ROLE_ID = "roleId";

	public static final String ROLE_NAME = "roleName";

	public static final String SERVER_NAME = "serverName";

	public static final String VERSION = "version";

	/**
	 * Set only when the game server accepts a login; payment sends it as both extInfo and extUid.
	 */
	private String mUid = "";
	private Context mContext;

	private VivoAccountCallback mAccountCallback;
	private VivoPayCallback mVivoPayCallback;
	private ExitListener exitlistener;
	/**
	 * True while a server login request is in flight, so repeated vivo login callbacks are skipped
	 * until a reply arrives or the 3000 ms timeout clears it.
	 */
	private static boolean loginPlusxFlag = false;
	/**
	 * Counts finished login requests; the timeout compares a captured copy against it to tell
	 * whether a reply came in time.
	 */
	private static int loginPlusxIdx = 0;

	private static CompositeSubscription mSubscriptions;
	//用户协议弹框
	private static View l_dialog_xieyi;
	//不同意协议弹框
	private static View l_dialog_disagree;

	/**
	 * Kept static so the notice and disagree popups can be reused across calls while their
	 * inflated views belong to the same Activity.
	 */
	private static PopupWindow noticePopupWindow;
	private static PopupWindow disagreePopupWindow;

	/**
	 * 注册漏单回调
	 */
	private static MissOrderEventHandler mMissOrderEventHandler =
			new MissOrderEventHandler() {
				@Override
				public void process(List orderResultInfos) {
					//orderResultInfos是 OrderResultInfo对象的list集合
					Log.i(TAG, "registerOrderResultEventHandler: orderResultInfos = " + orderResultInfos);
					FuseSDK.checkOrder(orderResultInfos);
				}
			};

	/**
	 * Off the main thread an exception is built and only its stack trace is printed, so the call
	 * still goes on and returns the shared instance.
	 */
	public static FuseSDK getInstance() {
		if (Looper.myLooper() != Looper.getMainLooper()) {
			try {
				throw new Exception("The SDK must use in the main thread");
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		if (instance == null) {
			synchronized (LSDK.class) {
				if (instance == null) {
					instance = new FuseSDK();
				}
			}
		}

		return instance;
	}

	public boolean getLoginState() {
		return true;
	}
	/**
	 * Only stores the context; the SDK setup itself happens in initAtApplication and
	 * initAtMainActivity.
	 */
	public void init(Context ctx, FuseInitDao dao) {
		mContext = ctx;
	}

	/**
	 * The local channelId is the "plusxAgent" value, not the static vivo channel. On the
	 * "bailongvivo" agent without stored agreement, the notice popup appears instead and its
	 * confirm button starts the vivo login.
	 */
	public void login(Activity activity) {
		callFuseLogin = true;
		String channelId = Lgame.getFuseAgent(activity, "plusxAgent");
		if(!isUserXieYiAgree && "bailongvivo".equals(channelId)){
			showNotice(activity);
		}else{
			VivoUnionSDK.login(activity);
		}
	}

	/**
	 * Does nothing unless AppConfig.isFusion is set. The pay key read here signs every payment,
	 * and the channel callback fills channelId for later login extras.
	 */
	public static void initAtApplication(Context context, String resourceClassName) {
		if(AppConfig.isFusion) {
			PlusXAdParams sdkParams =  PlusXAdUtils.getSDKParams(LApplication.getAppContext());
			appId = sdkParams.getString("VIVO_APPID");
			payKey = sdkParams.getString("VIVO_PAYKEY");

			VivoUnionHelper.initSdk(context, appId, false);
			VivoUnionHelper.registerMissOrderEventHandler(context, mMissOrderEventHandler);


			isUserXieYiAgree = SharedPreUtil.getBoolean(context, "isUserXieYiAgree", false);

			VivoUnionSDK.getChannelInfo(new ChannelInfoCallback() {
				@Override
				public void onReadResult(String channel) {
					LLog.d("ad channel id:" + channel);
					channelId = channel;
				}
			});
		}

	}


	/**
	 * 当某些sdk需要在Activity的onCreate方法中，使用此语句
	 *
	 * @param ctx
	 */
	public void initAtMainActivity(final Context ctx) {
		// mContext is cast to Activity when the callbacks are registered and when paying, so the
		// context passed here must be an Activity.
		if(AppConfig.isFusion) {
			mSubscriptions = new CompositeSubscription();
			mContext = ctx;
			mAccountCallback = new VivoAccountCallback() {
				@Override
				public void onVivoAccountLogin(String userName, String uid, String userToken) {
					// Example: when channelId is "vivo", extra becomes {"channelinfo":"vivo"}; the
					// plain string "vivo" is used only when the channel is empty.
					if (callFuseLogin) {
						String extra = "vivo";
						if (!TextUtils.isEmpty(channelId)){
							JSONObject  channelInfoJsonObj = new JSONObject();
							try {
								channelInfoJsonObj.put("channelinfo", channelId);
							} catch (JSONException e) {
								e.printStackTrace();
							}
							extra = channelInfoJsonObj.toString();
						}
						loginPlusx(mContext, uid, userToken, userName, extra);
					}
				}

				@Override
				public void onVivoAccountLogout(int code) {
					Log.i("plusx", "vivo账号登出");
					// Uses the same code 6 notification that logout() sends.
					LSDK.getInstance().send(6, "logout");

				}

				@Override
				public void onVivoAccountLoginCancel() {
					Log.i("plusx", "vivo登录取消");
				}
			};

			VivoUnionSDK.registerAccountCallback((Activity) mContext, mAccountCallback);
			mVivoPayCallback = new VivoPayCallback() {
				@Override
				public void onVivoPayResult(int i, OrderResultInfo orderResultInfo) {
					// Only code 0 reports the transaction as complete to vivo; -1 and -100 only
					// show a toast, and every other code counts as failure.
					if (i == 0) {
						Toast.makeText(mContext, "支付成功", Toast.LENGTH_SHORT).show();
						VivoUnionHelper.reportOrderComplete(orderResultInfo.getTransNo());
					} else if (i == -1) {
						Toast.makeText(mContext, "取消支付", Toast.LENGTH_SHORT).show();
					} else if (i == -100) {
						Toast.makeText(mContext, "未知状态，请查询订单", Toast.LENGTH_SHORT).show();
					} else {
						Toast.makeText(mContext, "支付失败", Toast.LENGTH_SHORT).show();
					}
				}
			};
		}
	}

	public void payment(Context activity, ZFOrderDao payOrderDao) {
		LLog.d("【start call vivo sdk payment interface】");
		// The amount string is in yuan and vivo expects fen, so it is multiplied by 100. Example:
		// "0.29" gives 28.999999999999996, which Math.round turns into 29 and not 28.
		Double amountDouble = Double.valueOf(payOrderDao.getAmount()) * 100;
		// 元转分，四舍五入避免浮点误差少算一分
		Integer amountInt = (int) Math.round(amountDouble);

		// The signature is computed over this map, so each value here must match what the builder
		// below sets, or the signed request and the pay info will disagree.
		HashMap<String, String> params = new HashMap<>();
		params.put(APP_ID_PARAM,appId);
		params.put(CP_ORDER_NUMBER, payOrderDao.getOrderId());
		params.put("extInfo",mUid);
		params.put(NOTIFY_URL, AppConfig.FUSION_NOTIFY_URL);
		params.put(ORDER_AMOUNT, amountInt.toString());
		params.put(PRODUCT_DESC, payOrderDao.getSubject());
		params.put(PRODUCT_NAME, payOrderDao.getSubject());
		params.put(BALANCE, payOrderDao.getBalance());
		params.put(VIP, payOrderDao.getVip());
		params.put(LEVEL, payOrderDao.getLevel());
		params.put(PARTY, payOrderDao.getPartyName());
		params.put(ROLE_ID, payOrderDao.getRoleId());
		params.put(ROLE_NAME, payOrderDao.getRoleName());
		params.put(SERVER_NAME, payOrderDao.getServerName());

		String signature = VivoSignUtils.getVivoSign(params, payKey);

		VivoPayInfo vivoPayInfo = new VivoPayInfo.Builder().setAppId(appId).setCpOrderNo(payOrderDao.getOrderId())
				.setExtInfo(mUid).setNotifyUrl(AppConfig.FUSION_NOTIFY_URL).setOrderAmount(amountInt.toString())
				.setProductDesc(payOrderDao.getSubject()).setProductName(payOrderDao.getSubject())
				.setBalance(payOrderDao.getBalance()).setVipLevel(payOrderDao.getVip()).setRoleLevel(payOrderDao.getLevel())
				.setParty(payOrderDao.getPartyName()).setRoleId(payOrderDao.getRoleId()).setRoleName(payOrderDao.getRoleName())
				.setServerName(payOrderDao.getServerName()).setVivoSignature(signature).setExtUid(mUid)
				.build();
		VivoUnionSDK.payV2((Activity) activity, vivoPayInfo, mVivoPayCallback);

	}

	/**
	 * Both callbacks call the exitlistener parameter, not the field set here, and the vivo exit
	 * dialog is started on the UI thread of the given Activity.
	 */
	public void exit(final Activity activity, ExitListener exitlistener) {
		this.exitlistener = exitlistener;
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				VivoUnionSDK.exit(activity, new VivoExitCallback() {
					@Override
					public void onExitCancel() {
						LLog.d("【callback vivo exit fail to cp】");
						exitlistener.fail("fail");

					}

					@Override
					public void onExitConfirm() {
						LLog.d("【callback vivo exit success to cp】");
						exitlistener.ExitSuccess("exit");

					}
				});
			}
		});
	}

	/**
	 * 切换账号
	 *
	 * @param context
	 */
	public static void logout(Activity context) {
		// Sends the same code 6 message as a vivo account logout, leaving the handling to LSDK.
		LSDK.getInstance().send(6, "logout");
	}

	public static void onCreate(Activity activity) {
		if(!AppConfig.isFusion) {

		}
	}

	public static void onDestroy(Activity activity) {
		if(!AppConfig.isFusion) {

		}
	}

	public static void onResume(Activity activity) {

	}

	public static void onPause(Activity activity) {

	}

	public static void onRestart(Activity activity) {
	}

	public static void onNewIntent(Intent intent) {
	}

	public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
	}

	/**
	 * The request's subscription goes into a new local composite, not the static mSubscriptions.
	 * Both reply paths bump loginPlusxIdx and clear loginPlusxFlag so a later login can go
	 * through.
	 */
	private void loginPlusx(Context ctx, String uid, String token, String userName, String extra) {
		if(loginPlusxFlag){
			Log.i(TAG, loginPlusxIdx+"loginPlusx skip");
			return ;
		}
		CompositeSubscription mSubscriptions = new CompositeSubscription();
		//发送通知绑定服务器
		HashMap<String, Object> params = RequestParamsFactory.getFuseLoginParamsData(ctx, uid, token, userName, extra);
		String data = TransformUtil.getParams(params, AppConfig.SECRETTOKEN + AppConfig.appKey);
		Subscription subscription = RetrofitUtil.getInstance().fuseLogin(data,
				new ProgressSubscriber<>(true,
						ctx,
						new SubscriberOnNextListener<String>() {
					@Override
					public void onError(String e) {
						Log.i(TAG, loginPlusxIdx+"loginPlusx onError:" + e);
						loginPlusxIdx += 1;
						loginPlusxFlag = false;
						Toast.makeText(ctx, e, Toast.LENGTH_SHORT).show();
					}

					@Override
					public void onNext(String o) {
						Log.i(TAG, loginPlusxIdx+"loginPlusx onNext:");
						loginPlusxIdx += 1;
						loginPlusxFlag = false;
						// The server reply is parsed into LoginDao and only then is mUid set, so
						// payments carry the uid of the last login the server accepted.
						LoginDao loginDao = new Gson().fromJson(o, LoginDao.class);
						mUid = uid;
						LSDK.getInstance().send(1001, loginDao);
					}
				}));
		// The flag is set after the request is submitted; a login callback arriving while it is
		// true is skipped.
		loginPlusxFlag = true;
		Log.i(TAG, loginPlusxIdx+"loginPlusx start");
		mSubscriptions.add(subscription);
		// Example: the index is 2 when the request starts; a reply moves it to 3, so after 3000 ms
		// the timer sees 2 != 3 and leaves the flag alone. With no reply it is still 2, and the
		// flag is cleared.
		int timeOutIdx = loginPlusxIdx;
		setTimeout(new Runnable() {
			@Override
			public void run() {
				if(timeOutIdx != loginPlusxIdx){
					Log.i(TAG, timeOutIdx+"loginPlusx not timeout.");
				}else{
					Log.i(TAG, loginPlusxIdx+"loginPlusx timeout!!!" );
					loginPlusxFlag = false;
				}
			}
		}, 3000);
	}

	/**
	 * 设置定时器
	 * @param runnable
	 * @param delay
	 */
	public static void setTimeout(final Runnable runnable, final int delay){
		// Each call starts its own thread, and the runnable runs on that background thread after
		// the delay, not on the main thread. Any exception it throws is caught and only logged.
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					Thread.sleep(delay);
					runnable.run();
				} catch (Exception e){
					Log.i(TAG, "setTimeout err");
				}
			}
		}).start();
	}

	/**
	 * Every result is passed to the callback on the Activity's UI thread, with the uid taken from
	 * UserManager before the vivo call.
	 */
	public void getRealnameInfo(final Activity activity, final IRealNameCallback realNameCallback) {
		final String uid = UserManager.getInstance().getUser().getUid();

		VivoUnionSDK.getRealNameInfo(activity, new VivoRealNameInfoCallback() {
			@Override
			public void onGetRealNameInfoSucc(boolean isRealName, final int age) {
				if (!isRealName) {
					LLog.d("【callback notRealName to cp, userCode:" + uid+"】");
					activity.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							realNameCallback.notRealName(uid);
						}
					});
				} else {
					activity.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							int adult;
							// The adult flag is inverted from what the name suggests: age 18 or
							// more gives 0, so age 17 gives 1.
							if (age >= 18) {
								adult = 0;
							} else {
								adult = 1;
							}
							LLog.d("【callback realName to cp, userCode:" + uid+",adult:" + adult+"】");
							realNameCallback.realName(uid, adult);
						}
					});

				}
			}

			@Override
			public void onGetRealNameInfoFailed() {
				// A failed lookup is reported the same way as a user without real-name
				// verification.
				activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						realNameCallback.notRealName(uid);
						LLog.d("【onGetRealNameInfoFailed , callback notRealName to cp, userCode:" + uid+"】");
					}
				});

			}
		});
	}

	public void setExtraData(final Activity activity,final ExtraDataInfo extraDataInfo){

		// Only the enterServer, createRole and levelUp scenes are reported to vivo; any other
		// scene id is ignored.
		if ("enterServer".equals(extraDataInfo.getScene_Id())||"createRole".equals(extraDataInfo.getScene_Id())||"levelUp".equals(extraDataInfo.getScene_Id())) {
			LLog.d("【start call vivo submit playerInfo interface】");
			VivoUnionSDK.reportRoleInfo(new VivoRoleInfo(extraDataInfo.getRoleId(),
					extraDataInfo.getLevel(), extraDataInfo.getRoleName(),extraDataInfo.getServerId(), extraDataInfo.getServerName()));

			LLog.d("【end call vivo submit playerInfo interface】");
		}
	}

	/**
	 * 处理漏单，上报已完成的订单
	 *
	 * @param orderResultInfos
	 */
	private static void checkOrder(List<OrderResultInfo> orderResultInfos) {
		// A null or empty list returns before any report is made, so vivo is not told about an
		// empty batch.
		if (null == orderResultInfos || orderResultInfos.isEmpty()) {
			return;
		}

		boolean succeed = true;
		List<String> tempList = new ArrayList<>();
		// With succeed set to true, the transaction number of every order goes into tempList, and
		// all of them are reported in one call after the loop.
		for (int i = 0; i < orderResultInfos.size(); i++) {

			if (succeed) {
				tempList.add(orderResultInfos.get(i).getTransNo());
			} else {
				sendProp(orderResultInfos.get(i));
			}
		}
		VivoUnionHelper.reportOrderComplete(tempList);
	}

	/**
	 * 道具分发
	 *
	 * @param orderResultInfo
	 */
	private static void sendProp(OrderResultInfo orderResultInfo) {
		//分发成功处理
		boolean succeed = true;
		// Reports a single order as complete through the overload that takes a boolean flag.
		if (succeed) {
			VivoUnionHelper.reportOrderComplete(orderResultInfo.getTransNo(), true);
		}
	}

	/**
	 * The view is inflated again when the Activity changes; the popup is then reset so it is
	 * rebuilt around the new view. An open popup is dismissed first so it is not shown twice.
	 */
	public static void showNotice(@NonNull final Activity context) {
		if(null != noticePopupWindow && noticePopupWindow.isShowing()){
			noticePopupWindow.dismiss();
		}
		if(l_dialog_xieyi == null || l_dialog_xieyi.getContext() != context) {
			l_dialog_xieyi = View.inflate(context, MResources.getLayoutId(context, "l_dialog_xieyi"), null);
			noticePopupWindow = null;
		}

		TextView tv_content = l_dialog_xieyi.findViewById(MResources.getId(context, "tv_content"));
		// The agreement text and its links are rebuilt on every call, so the clickable spans
		// always use the current Activity.
		loadText(tv_content, context);
		if (null == noticePopupWindow) {
			noticePopupWindow = new PopupWindow(l_dialog_xieyi, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			noticePopupWindow.setTouchable(true);
			// 设置popwindow点击外部之后不能消失
			noticePopupWindow.setOutsideTouchable(false);
			noticePopupWindow.setBackgroundDrawable(new BitmapDrawable());
		}
		// 显示在页面中间位置
		noticePopupWindow.showAtLocation(l_dialog_xieyi, Gravity.CENTER, 0, 0);

		TextView l_dialog_tip_ensure = l_dialog_xieyi.findViewById(MResources.getId(context, "l_dialog_tip_ensure"));
		// 提示框点击确认的监听
		l_dialog_tip_ensure.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The agreement is saved before the vivo login starts, so later login() calls skip
				// the popup even after the app restarts.
				isUserXieYiAgree = true;
				SharedPreUtil.saveBoolean(context, "isUserXieYiAgree", true);
				VivoUnionSDK.login(context);
				noticePopupWindow.dismiss();

			}
		});

		TextView l_dialog_tip_cancel = l_dialog_xieyi.findViewById(MResources.getId(context, "l_dialog_tip_cancel"));
		// 提示框点击取消的监听
		l_dialog_tip_cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				noticePopupWindow.dismiss();
				// Saving false means the notice will appear again on the next login(), and the
				// disagree popup shows next.
				isUserXieYiAgree = false;
				SharedPreUtil.saveBoolean(context, "isUserXieYiAgree", false);
				showDisagree(context);
			}
		});

	}



	/**
	 * Uses the same reuse rule as showNotice: the view and popup are kept while the Activity is
	 * the same.
	 */
	public static void showDisagree(@NonNull final Activity context){

		if(null != disagreePopupWindow && disagreePopupWindow.isShowing()){
			disagreePopupWindow.dismiss();
		}
		if(l_dialog_disagree == null || l_dialog_disagree.getContext() != context) {
			l_dialog_disagree = View.inflate(context, MResources.getLayoutId(context, "l_dialog_disagree"), null);
			disagreePopupWindow = null;
		}

		if (null == disagreePopupWindow) {
			disagreePopupWindow = new PopupWindow(l_dialog_disagree, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			disagreePopupWindow.setTouchable(true);
			// 设置popwindow点击外部之后不能消失
			disagreePopupWindow.setOutsideTouchable(false);
			disagreePopupWindow.setBackgroundDrawable(new BitmapDrawable());
		}
		// 显示在页面中间位置
		disagreePopupWindow.showAtLocation(l_dialog_disagree, Gravity.CENTER, 0, 0);

		TextView l_dialog_tip_ensure = l_dialog_disagree.findViewById(MResources.getId(context, "l_dialog_tip_ensure"));
		// 提示框点击确认的监听
		l_dialog_tip_ensure.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Going back from the disagree popup reopens the notice, so the user can move
				// between the two until they agree or quit.
				disagreePopupWindow.dismiss();
				showNotice(context);
			}
		});

		TextView l_dialog_tip_cancel = l_dialog_disagree.findViewById(MResources.getId(context, "l_dialog_tip_cancel"));
		// 提示框点击取消的监听
		l_dialog_tip_cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				disagreePopupWindow.dismiss();
				// Declining twice finishes the Activity and then ends the process with
				// System.exit(0).
				context.finish();
				System.exit(0);
			}
		});
	}


	/**
	 * Builds a new view and popup on each call, with JavaScript turned on. Setting a WebViewClient
	 * makes link navigation stay inside this WebView rather than leave the app.
	 */
	public static void showTipDialog(@NonNull final Activity context, @NonNull final String url, boolean isCancelable) {
		View popwindowView = View.inflate(context, MResources.getLayoutId(context, "l_pop_window_web_layout"), null);
		WebView webView = popwindowView.findViewById(MResources.getId(context, "pop_window_webview"));
		Button closeButton = popwindowView.findViewById(MResources.getId(context, "pop_window_close"));

		WebSettings settings = webView.getSettings();
		settings.setJavaScriptEnabled(true);
		webView.setWebViewClient(new WebViewClient());
		webView.loadUrl(url);

		final PopupWindow popupWindow = new PopupWindow(popwindowView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		popupWindow.setTouchable(true);
		// 设置popwindow点击外部之后不能消失
		popupWindow.setOutsideTouchable(false);
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		closeButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				popupWindow.dismiss();
			}
		});
		popupWindow.showAtLocation(popwindowView, Gravity.CENTER, 0, 0);
	}

	/**
	 * Each clickable span starts at a 《 found in the text and covers 10 characters, the length of
	 * each bracketed title including both brackets. If the titles change length, the span ends
	 * must change too.
	 */
	private static void loadText(TextView textView, final Activity activity) {
		String str = "        感谢您使用本游戏，在开始游戏之前，需要您阅读并同意《星河科技用户协议》和《星河科技隐私政策》。我们将严格按照您同意的各项条款使用您的个人信息，以便为您提供更好的服务。";

		SpannableStringBuilder ssb = new SpannableStringBuilder();
		ssb.append(str);

		int start = str.indexOf("《");
		ssb.setSpan(new ClickableSpan() {
			@Override
			public void onClick(View widget) {
				final String url = "http://agreement.example/UserAgreement.html";
				showTipDialog(activity, url, true);
			}

			@Override
			public void updateDrawState(TextPaint ds) {
				super.updateDrawState(ds);
				ds.setColor(activity.getResources().getColor(MResources.getColorId(activity, "okgame_theme_blue")));
				ds.setUnderlineText(false);
			}
		}, start, start + 10, 0);

		// lastIndexOf finds the second bracketed title, so the second span links to the privacy
		// page and the first to the user agreement.
		int end = str.lastIndexOf("《");
		ssb.setSpan(new ClickableSpan() {
			@Override
			public void onClick(View widget) {
				final String url = "http://download.example/download/document/privacy.html";
				showTipDialog(activity, url, true);
			}

			@Override
			public void updateDrawState(TextPaint ds) {
				super.updateDrawState(ds);
				ds.setColor(activity.getResources().getColor(MResources.getColorId(activity, "okgame_theme_blue")));
				ds.setUnderlineText(false);
			}
		}, end, end + 10, 0);

		//设置文字
		textView.setMovementMethod(LinkMovementMethod.getInstance());
		textView.setText(ssb, TextView.BufferType.SPANNABLE);
		textView.setHighlightColor(ContextCompat.getColor(activity, MResources.getColorId(activity, "okgame_theme_blue")));
	}
}
