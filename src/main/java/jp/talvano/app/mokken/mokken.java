/*
 * Hosts a Cocos2d-x game in a full-screen Android activity and places an overlay of native Android
 * views over the GL surface: a splash image, AdMob banner and rectangle ads, nend icon ads, an
 * AdMob interstitial, an Adfurikun reward video and a Google+ button. onCreate computes a
 * letterbox scale and margins that every overlay view uses for its size and position, and it
 * stores itself in the static _instance. The static methods reach live state only through
 * _instance, so onCreate must run before any of them. Most static methods post their view work to
 * mHandler, and results go back through the native methods rewardSuccess and giveIncentive.
 */
package jp.talvano.app.mokken;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.ClipboardManager;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.plus.PlusOneButton;
import com.sdkbox.plugin.SDKBox;

import java.io.File;
import java.net.URLEncoder;

import jp.basicinc.gamefeat.android.sdk.controller.GameFeatAppController;
import jp.tjkapp.adfurikunsdk.moviereward.AdfurikunMovieReward;
import jp.tjkapp.adfurikunsdk.moviereward.AdfurikunMovieRewardListener;
import jp.tjkapp.adfurikunsdk.moviereward.MovieRewardData;

import net.nend.android.NendAdIconLoader;
import net.nend.android.NendAdIconView;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class mokken extends Cocos2dxActivity {
	// App Information
	private static final String PLUS_ONE_URL = 
		"https://market.android.com/details?id=jp.talvano.app.mokken";
	/**
	 * Passed to PlusOneButton.initialize on every onResume; CheckPermissionStorage also uses 1 as
	 * a request code, but permission replies arrive in onRequestPermissionsResult, not
	 * onActivityResult.
	 */
	private static final int PLUS_ONE_REQUEST_CODE = 1;

	private static final String ADMOB_BANNER_UNIT_ID = "YOUR_ADMOB_BANNER_UNIT_ID";
	private static final String ADMOB_DISPLAY_UNIT_ID = "YOUR_ADMOB_INTERSTITIAL_UNIT_ID";
	private static final String ADMOB_RECTANGLE_UNIT_ID = "YOUR_ADMOB_RECTANGLE_UNIT_ID";
	private static final String ADFULLY_REWARD_ID = "YOUR_ADFURIKUN_APP_ID";
	
	private static final String NEND_ICON_API_KEY = "YOUR_NEND_API_KEY";
	/**
	 * NEND_ICON_SIZE is in design units and becomes pixels by dividing by scaleMaster;
	 * NEND_ICON_NUM sets how many icon views share the one loader.
	 */
	private static final int NEND_ICON_SPOT_ID = 0;
	private static final int NEND_ICON_SIZE = 136;
	private static final int NEND_ICON_NUM = 1;

	/**
	 * Set in onCreate and never cleared; every static method dereferences it, so calling one
	 * before the first onCreate throws a NullPointerException.
	 */
	private static mokken _instance = null;

	public static void initPlatform() {}
	
	/**
	 * Removes the splash image that onCreate put over the game, on the handler's thread. Nulling
	 * splashView makes a second call do nothing, and so does a call when ads were never laid out.
	 */
	public static void hideSplash() {
		_instance.mHandler.post(new Runnable() {
			public void run() {
				if (_instance.mainLayout != null && _instance.splashView != null) {
					_instance.splashView.setVisibility(View.INVISIBLE);
					_instance.mainLayout.removeView(_instance.splashView);
					_instance.splashView = null;
				}
			}
		});
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		System.out.println("onCreate()");
		
		// 全画面表示・画面の常時点灯
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		// Nulled at the start so the lifecycle callbacks' null checks skip these ads until the
		// task posted at the end of onCreate creates them.
		admobView = null;
		admobRectangleView = null;
		admobInterstitial = null;

		AnalyticsScreenName = "";
		AnalyticsCategory = "";
		AnalyticsAction = "";
		AnalyticsLabel = "";
		AnalyticsValue = 0;

		// Assigned before the handler and the ad setup so that every posted task and static helper
		// reads this instance.
		_instance = this;
		
		// Created on the thread that runs onCreate, the main thread, so every runnable posted
		// through mHandler or getHandler() touches views on that thread.
		mHandler = new Handler();

		// 画面関係の情報を取得
		WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		Display disp = wm.getDefaultDisplay();
		// Raw pixel size of the default display; the scale maths below compares it with the design
		// size DSP_W x DSP_H.
		final float dispWidth = disp.getWidth();
		final float dispHeight = disp.getHeight();
		// Orientation comes from the static design size, not the display: with the defaults 960 >
		// 640, so DSP_LAND is true and DSP_SITE is 640.
		final boolean DSP_LAND = (DSP_W > DSP_H);
		final int DSP_SITE = DSP_LAND ? DSP_H : DSP_W;
		// Long side divided by short side. A 1920x1080 display gives 1.777, which passes the 1.775
		// test and widens the design; 1280x800 gives 1.6 and keeps 960x640.
		final float dispScale = DSP_LAND ? (dispWidth/dispHeight) : (dispHeight/dispWidth);
		if (dispScale >= 1.775f) {
			int long4inch = 1136;
			if (DSP_LAND) {
				// 640*1136/640 = 1136, so the design becomes 1136x640. It is recomputed from
				// DSP_SITE, so repeated onCreate calls give the same result rather than growing
				// it.
				DSP_W = DSP_SITE*long4inch/640;
			} else {
				DSP_H = DSP_SITE*long4inch/640;
			}
		}
		// Design units per display pixel on each axis; the larger factor wins so the whole design
		// fits, and the other axis gets centred margins.
		final float scaleX = DSP_W / dispWidth;
		final float scaleY = DSP_H / dispHeight;
		scaleMaster = 1.0f;
		marginWidth = 0;
		marginHeight = 0;
		// Example for 1280x800: scaleX = 960/1280 = 0.75 and scaleY = 640/800 = 0.8, so the else
		// branch runs; gameWidth = 960/0.8 = 1200, marginWidth = (1280-1200)/2 = 40 px, and
		// scaleMaster = 0.8.
		if (scaleX > scaleY) {
			float gameHeight = DSP_H / scaleX;
			marginHeight = (dispHeight - gameHeight) / 2;
			scaleMaster = scaleX;
		} else {
			float gameWidth = DSP_W / scaleY;
			marginWidth = (dispWidth - gameWidth) / 2;
			scaleMaster = scaleY;
		}
		// True only on API 11+ with an xlarge screen layout; createBannerAd uses it to pick
		// LEADERBOARD over BANNER.
		isTablet = ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) && 
				(((_instance.getResources().getConfiguration().screenLayout) & Configuration.SCREENLAYOUT_SIZE_MASK) == 
				Configuration.SCREENLAYOUT_SIZE_XLARGE));

		// -1 means no share reward is pending; the sendTwitter...WithResult helpers set it, and
		// onActivityResult passes it to giveIncentive.
		twitterRewardIdx = -1;

		// トラッキング開始
		trackerAnalytics = ((mokkenApp)getApplication()).getTracker();

		// 広告などの利用設定フラグを読み出し
		// SharedPreferences を取得
		SharedPreferences setting = getSharedPreferences("Cocos2dxPrefsFile", MODE_PRIVATE);
		// Read from the Cocos2dxPrefsFile preferences under this key, default false. When true, no
		// ad layouts or ad objects are created, so every ad path below meets null and does
		// nothing.
		flagRemoveAds = setting.getBoolean("jp.talvano.app.mokken.Game2.flagRemoveAds", false);
		System.out.println("flagRemoveAds=" + flagRemoveAds);

		// Start with every ad kind at NONE; the show... helpers overwrite these with the caller's
		// type.
		adTypeBanner = AD_BANNER_TYPE_NONE;
		adTypeCPI = AD_CPI_TYPE_NONE;
		adTypeDisplay = AD_DISPLAY_TYPE_NONE;
		adTypeTerminate = AD_TERMINATE_TYPE_NONE;
		adTypeIcon = AD_ICON_TYPE_NONE;
		adTypeReward = AD_REWARD_TYPE_NONE;
		adRewardServiceId = "";
		
		// レイアウトを組み直し
		mainLayout = new FrameLayout(this);
		// Added over the GL content view. Children drawn later sit on top, so the splash added
		// below covers the ad layers until hideSplash removes it.
		addContentView(mainLayout, new FrameLayout.LayoutParams
				(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
		if (!flagRemoveAds) {
			// Vertical container for the AdMob banner; showAD changes only its gravity to move the
			// banner between top-right and bottom-centre.
			adBannerLayout = new LinearLayout(this);
			adBannerLayout.setOrientation(LinearLayout.VERTICAL);
			adBannerLayout.setGravity(Gravity.RIGHT|Gravity.TOP);
			mainLayout.addView(adBannerLayout, new FrameLayout.LayoutParams
					(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

			nendIconLayout = new FrameLayout(this);
			// Starts INVISIBLE; only showIconAd with AD_ICON_TYPE_NEND makes it visible.
			nendIconLayout.setVisibility(View.INVISIBLE);
			mainLayout.addView(nendIconLayout, new FrameLayout.LayoutParams
					(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

		}

		splashView = new ImageView(this);
		splashView.setImageResource(R.drawable.splash);
		mainLayout.addView(splashView, new FrameLayout.LayoutParams
				(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

		// Googleサービス開始
		googlePlayService = new GooglePlayServiceUnit(this);

		// Google+の＋１ボタン
		mPlusOneButton = new PlusOneButton(_instance);
		mPlusOneButton.setSize(PlusOneButton.SIZE_STANDARD);
		mPlusOneButton.setVisibility(View.GONE);
		FrameLayout.LayoutParams layout = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
		layout.gravity = Gravity.TOP|Gravity.LEFT;
		// 10 design units turned into pixels and offset by the letterbox margin; with scaleMaster
		// 0.8 and marginWidth 40 the left margin is (int)(40 + 12.5) = 52.
		layout.topMargin = (int)(marginHeight + 10/scaleMaster);
		layout.leftMargin = (int)(marginWidth + 10/scaleMaster);
		mainLayout.addView(mPlusOneButton, layout);

		// SDKBox関係
		SDKBox.init(this);

		// その他広告システムの利用チェック
		if (!flagRemoveAds) {
			gfAppController = new GameFeatAppController();

			adfurikunEnable = false;
			adfurikunReward = null;
			adfurikunListener = null;
			// false means no permission prompt here: the reward SDK starts now only if storage
			// write is already granted; otherwise it waits for initRewardAd(true) and the
			// permission reply.
			initRewardAd(false);

			///////////////////////
			// バナー広告類を生成
			///////////////////////
			mHandler.post(new Runnable() {
				// Runs after onCreate returns. Until then admobView, admobRectangleView,
				// nendIconLoader and admobInterstitial stay null and every helper that uses them
				// skips its work.
				public void run() {					
					// ADMOBバナー
					createBannerAd();

					// ADMOB RECTANGLE
					FrameLayout.LayoutParams rectangleAdParams = new FrameLayout.LayoutParams(
							FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
					rectangleAdParams.gravity = Gravity.LEFT|Gravity.CENTER_VERTICAL;
					// Rectangle sits at the left, centred vertically, 10 design units inside the
					// letterbox margin.
					rectangleAdParams.leftMargin = (int)(marginWidth + 10/scaleMaster);
					admobRectangleView = new AdView(_instance);
					admobRectangleView.setAdUnitId(ADMOB_RECTANGLE_UNIT_ID);
					admobRectangleView.setAdSize(AdSize.MEDIUM_RECTANGLE);
					// Hidden until showAD(AD_BANNER_TYPE_RECTANGLE). It is loaded now so it can
					// appear at once when shown.
					admobRectangleView.setVisibility(View.GONE);
					mainLayout.addView(admobRectangleView, rectangleAdParams);
					AdRequest adRequest = new AdRequest.Builder()
						.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
						.build();
					admobRectangleView.loadAd(adRequest);

					// nendのアイコン広告
					nendIconLoader = new NendAdIconLoader(_instance, NEND_ICON_SPOT_ID, NEND_ICON_API_KEY);
					nendIconViews = new NendAdIconView[NEND_ICON_NUM];
					// With scaleMaster 0.8 this is (int)(136/0.8) = 170 px per icon.
					final int iconSize = (int)(NEND_ICON_SIZE/scaleMaster);
					for (int i = 0; i < NEND_ICON_NUM; i++) {
						nendIconViews[i] = new NendAdIconView(_instance);
						nendIconViews[i].setTitleVisible(false);
						nendIconViews[i].setIconSpaceEnabled(false);
						nendIconLoader.addIconView(nendIconViews[i]);

						FrameLayout.LayoutParams param = new FrameLayout.LayoutParams(iconSize, iconSize);
						param.gravity = Gravity.LEFT|Gravity.BOTTOM;
						// Each icon is anchored at the bottom-left corner inside the letterbox.
						// With more than one icon they would all get the same position.
						param.leftMargin = (int)(10.0/scaleMaster + marginWidth);
						param.bottomMargin = (int)(10.0/scaleMaster + marginHeight);
						nendIconLayout.addView(nendIconViews[i], param);
					}
					nendIconLoader.loadAd();

					// ADMOBインタースティシャル
					admobInterstitial = new InterstitialAd(_instance);
					admobInterstitial.setAdUnitId(ADMOB_DISPLAY_UNIT_ID);
					// Loads a fresh ad each time one closes, so the next showDisplayAd call can
					// find isLoaded() true.
					admobInterstitial.setAdListener(new AdListener() {
						@Override
						public void onAdClosed() {
							admobInterstitial.loadAd(new AdRequest.Builder().build());
						}
					});
					// First load; showDisplayAd shows nothing until this completes.
					admobInterstitial.loadAd(new AdRequest.Builder().build());
					
					System.out.println("**** Create ads finish!!! ****");
				}
			});
		}
	}
	
	private void createBannerAd() {
		// Guard keeps it to one banner per activity and none when ads are removed; admobView is
		// nulled again only in onDestroy.
		if (!flagRemoveAds && admobView == null) {
			LinearLayout.LayoutParams bannerAdParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			// All four margins equal the letterbox margins, so the banner stays inside the game
			// area whichever way adBannerLayout's gravity points.
			bannerAdParams.topMargin = (int)marginHeight;
			bannerAdParams.bottomMargin = (int)marginHeight;
			bannerAdParams.leftMargin = (int)marginWidth;
			bannerAdParams.rightMargin = (int)marginWidth;
			admobView = new AdView(_instance);
			admobView.setAdUnitId(ADMOB_BANNER_UNIT_ID);
			// Uses the tablet check from onCreate: LEADERBOARD on xlarge screens, BANNER
			// otherwise.
			admobView.setAdSize(isTablet ? AdSize.LEADERBOARD : AdSize.BANNER);
			adBannerLayout.addView(admobView, bannerAdParams);
			AdRequest adRequest = new AdRequest.Builder()
			.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
			.build();
			admobView.loadAd(adRequest);
		}
	}
	
	/**
	 * Builds the reward-video object on the handler thread and wires its finish callback to the
	 * native rewardSuccess with the service id saved by showRewardAd. Reached from initRewardAd
	 * when storage write is granted, or from the permission reply.
	 */
	private void initAdfurikun() {
		System.out.println("java initAdfurikun()");
		if (!flagRemoveAds) {
			_instance.mHandler.post(new Runnable() {
				public void run() {
					_instance.adfurikunReward = new AdfurikunMovieReward(
							ADFULLY_REWARD_ID, _instance);
					_instance.adfurikunListener = new AdfurikunMovieRewardListener() {
						@Override
						public void onPrepareSuccess() {
						}
						@Override
						public void onStartPlaying(MovieRewardData data) {
						}
						@Override
						public void onFailedPlaying(MovieRewardData data) {
						}
						@Override
						public void onFinishedPlaying(MovieRewardData data) {
							// Reads adRewardServiceId when playback finishes, so it reports the id
							// from the latest showRewardAd call.
							_instance.rewardSuccess(_instance.adRewardServiceId);
						}
						@Override
						public void onAdClose(MovieRewardData data) {
						}
					};
					_instance.adfurikunReward.setAdfurikunMovieRewardListener(_instance.adfurikunListener);
					// Set only after the listener is attached, so isEnableRewardAd and
					// checkRewardAd never see a reward object without its listener.
					_instance.adfurikunEnable = true;
					// The activity's own onStart and onResume skipped this object while it was
					// null, so both are called here to match the activity's running state.
					_instance.adfurikunReward.onStart();
					_instance.adfurikunReward.onResume();
				}
			});
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		System.out.println("onStart()");
		if (googlePlayService != null) {
			googlePlayService.start();
		}
		if (gfAppController != null) {
			// Called on every start once the controller exists, which happens only when ads are
			// allowed.
			gfAppController.activateGF(_instance, false, false, false);
		}
		if (adfurikunReward != null) {
			adfurikunReward.onStart();
		}
		SDKBox.onStart();
	}
	
	@Override
	protected void onPause() {
		// Ad views are paused before super.onPause, and resumed after super.onResume below.
		if (admobView != null) {
			admobView.pause();
		}
		if (admobRectangleView != null) {
			admobRectangleView.pause();
		}
		if (nendIconLoader != null) {
			nendIconLoader.pause();
		}
		if (adfurikunReward != null) {
			adfurikunReward.onPause();
		}
		SDKBox.onPause();
		super.onPause();
		System.out.println("onPause()");
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		if (admobView != null) {
			admobView.resume();
		}
		if (admobRectangleView != null) {
			admobRectangleView.resume();
		}
		if (nendIconLoader != null) {
			nendIconLoader.resume();
		}
		if (mPlusOneButton != null) {
			// Done on every resume with the store URL and PLUS_ONE_REQUEST_CODE; the button stays
			// GONE until ShowGooglePlusButton.
			mPlusOneButton.initialize(PLUS_ONE_URL, PLUS_ONE_REQUEST_CODE);
		}
		
		if (adfurikunReward != null) {
			adfurikunReward.onResume();
		}
		
		SDKBox.onResume();
		System.out.println("onResume()");
	}
	
	@Override
	protected void onStop() {
		if (googlePlayService != null) {
			googlePlayService.stop();
		}
		if (adfurikunReward != null) {
			adfurikunReward.onStop();
		}
		
		SDKBox.onStop();

		super.onStop();
		System.out.println("onStop()");
	}
	
	@Override
	protected void onDestroy() {
		// Views are destroyed and nulled so no later call touches a destroyed AdView.
		if (admobView != null) {
			admobView.destroy();
			admobView = null;
		}
		if (admobRectangleView != null) {
			admobRectangleView.destroy();
			admobRectangleView = null;
		}

		if (adfurikunReward != null) {
			adfurikunReward.onDestroy();
		}
		
    	super.onDestroy();
		System.out.println("onDestroy()");
	}
	
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
		System.out.println("onActivityResult(" + requestCode + "," + resultCode + ")");
		// A successful return from one of the share intents grants the pending reward index, which
		// is -1 unless a WithResult share set it.
		if (resultCode == RESULT_OK && requestCode == TWITTER_REQUEST_CODE) {
    		giveIncentive(twitterRewardIdx);
        }
    	// SDKBox gets the result first; the superclass sees it only when SDKBox returns false.
    	if (!SDKBox.onActivityResult(requestCode, resultCode, data)) {
    		super.onActivityResult(requestCode, resultCode, data);
    	}
    }
    
    @Override
    public void onRequestPermissionsResult(
    		int requestCode, String permissions[], int[] grantResults) {
		System.out.println("java onRequestPermissionsResult(" + requestCode + ")");
		// Only the reward-video permission request is handled; the request made by
		// CheckPermissionStorage with code 1 is ignored here.
		if (ADFULLY_PERMISSION_REQUEST == requestCode) {
			int num = permissions.length;
			for (int i = 0; i < num; i++) {
				String permission = permissions[i];
				int grant = grantResults[i];
				System.out.println("java onRequestPermissionsResult() permission=" + permission + ", grant=" + grant);
				// Arrays are walked in parallel; initAdfurikun runs only for a granted
				// WRITE_EXTERNAL_STORAGE entry.
				if (grant == PackageManager.PERMISSION_GRANTED) {
					// ストレージ書き込みが許可されたら動画リワード広告を初期化
					if (permission.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
						initAdfurikun();
					}
				}
			}
		}
    }
    
    @Override
    public void onBackPressed() {
    	// SDKBox may consume the back key; otherwise default handling finishes the activity.
    	if (!SDKBox.onBackPressed()) {
    		super.onBackPressed();
    	}
    }
    
	@Override
	public Cocos2dxGLSurfaceView onCreateView() {
		Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
		// Arguments are red, green, blue, alpha, depth and stencil bits: an RGB565 surface with no
		// alpha, a 16-bit depth buffer and an 8-bit stencil buffer.
		glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
		return glSurfaceView;
	}

	@Override
	public void finish() {
		super.finish();
		System.out.println("finish()");
	}

	static { 
		// Loads the game's native library when the class loads, before any native method below can
		// be called.
		System.loadLibrary("cocos2dcpp");
	}
	private native void appFinish();

	private static native void purchasedStone(int stone_num);
	
	/**
	 * Reports a finished reward video with the service id saved in showRewardAd.
	 */
	private native void rewardSuccess(String movie_id);
	/**
	 * Reports a successful share with the index saved in twitterRewardIdx.
	 */
	private native void giveIncentive(int reward_idx);
	
	/**
	 * Design resolution in game units; static so onCreate may widen it for tall displays.
	 */
	private static int DSP_W = 960;
	private static int DSP_H = 640;
	/**
	 * Design units per pixel: 1.0 until onCreate computes it, and the divisor that turns design
	 * sizes into pixels.
	 */
	private float scaleMaster = 1.0f;
	/**
	 * Letterbox offsets in pixels; one of them stays 0, the one on the axis that fits exactly.
	 */
	private float marginWidth = 0;
	private float marginHeight = 0;
	private boolean isTablet = false;
	
	private Handler mHandler;
	private FrameLayout mainLayout = null;
	private ImageView splashView = null;

	private int twitterRewardIdx = -1;
	/**
	 * Written by copyToClipboard and read later by its posted task; only the text reaches the
	 * clipboard.
	 */
	private String clipboardLabel = "";
	private String clipboardText = "";
	
	/**
	 * Request code that marks the reward-video permission prompt so onRequestPermissionsResult can
	 * tell it apart.
	 */
	private static final int ADFULLY_PERMISSION_REQUEST = 928734986;
	private static final int TWITTER_REQUEST_CODE = 1001;
	
	// 広告出稿の種類
	private static final int AD_BANNER_TYPE_NONE = 0;
	/**
	 * Values passed as type to showAD and hideAD; the other groups below serve the matching
	 * show... helpers.
	 */
	private static final int AD_BANNER_TYPE_TOP = 1;
	private static final int AD_BANNER_TYPE_BOTTOM = 2;
	private static final int AD_BANNER_TYPE_RECTANGLE = 3;

	private static final int AD_CPI_TYPE_NONE = 0;
	private static final int AD_CPI_TYPE_GAMEFEAT = 1;
	private static final int AD_CPI_TYPE_APPC = 2;
	private static final int AD_CPI_TYPE_APPLIPROMOTION = 3;
	
	private static final int AD_DISPLAY_TYPE_NONE = 0;
	private static final int AD_DISPLAY_TYPE_APPC = 1;
	private static final int AD_DISPLAY_TYPE_AID = 2;
	private static final int AD_DISPLAY_TYPE_IMOBILE = 3;
	private static final int AD_DISPLAY_TYPE_ADMOB = 4;

	private static final int AD_TERMINATE_TYPE_NONE = 0;
	private static final int AD_TERMINATE_TYPE_BEAD = 1;
	private static final int AD_TERMINATE_TYPE_APPC = 2;
	private static final int AD_TERMINATE_TYPE_AID = 3;
	private static final int AD_TERMINATE_TYPE_NEND = 4;
	
	private static final int AD_ICON_TYPE_NONE = 0;
	private static final int AD_ICON_TYPE_GAMEFEAT = 1;
	private static final int AD_ICON_TYPE_NEND = 2;
	
	private static final int AD_REWARD_TYPE_NONE = 0;
	private static final int AD_REWARD_TYPE_TAPJOY = 1;
	private static final int AD_REWARD_TYPE_VUNGLE = 2;
	private static final int AD_REWARD_TYPE_HEYZAP = 3;
	private static final int AD_REWARD_TYPE_APPC = 4;
	private static final int AD_REWARD_TYPE_ADFULLY = 5;

	/**
	 * Package-private; fixed at onCreate from preferences and not changed afterwards by this
	 * class.
	 */
	boolean flagRemoveAds = false;
	/**
	 * Last type each show... helper received; the posted tasks switch on these fields at run time,
	 * not on the argument.
	 */
	private int adTypeBanner, adTypeCPI, adTypeDisplay, adTypeTerminate, adTypeIcon, adTypeReward;
	private String adRewardServiceId = "";
	private LinearLayout adBannerLayout = null;
	private FrameLayout nendIconLayout = null;
	private NendAdIconLoader nendIconLoader = null;
	private NendAdIconView[] nendIconViews;
	private AdView admobView = null;
	private AdView admobRectangleView = null;
	private InterstitialAd admobInterstitial = null;
	private GameFeatAppController gfAppController = null;
	
	/**
	 * True once initAdfurikun's task has built the reward object; initRewardAd uses it to avoid
	 * building a second one.
	 */
	private boolean adfurikunEnable = false;
	private AdfurikunMovieReward adfurikunReward = null;
	private AdfurikunMovieRewardListener adfurikunListener = null;
	
	private Tracker trackerAnalytics = null;
	/**
	 * Latest analytics values, recorded by sendScreen and sendTrack; the posted sends use the
	 * final parameters instead.
	 */
	private String AnalyticsScreenName, AnalyticsCategory, AnalyticsAction, AnalyticsLabel;
	private int AnalyticsValue;
	
	private GooglePlayServiceUnit googlePlayService = null;
	private PlusOneButton mPlusOneButton = null;

	/**
	 * Language code of the current configuration locale.
	 */
	public static String getLanguage() {
		return _instance.getResources().getConfiguration().locale.getLanguage();
	}
	
    public static String getModelName() {
    	return Build.MODEL;
    }
	
    public static String getOSVersion() {
    	return Build.VERSION.RELEASE;
    }

    public static int getOSVersionInt() {
    	return Build.VERSION.SDK_INT;
    }
    
    // データネットワーク接続状態を取得する（ConnectivityManagerが取れない場合は接続ありとみなす）
    public static boolean isNetworked() {
    	ConnectivityManager conMgr = (ConnectivityManager)_instance.getSystemService(Context.CONNECTIVITY_SERVICE);
    	
    	if (conMgr != null) {
    		NetworkInfo activeNetwork = conMgr.getActiveNetworkInfo();
    		// A null active network or one not connected counts as offline; a missing
    		// ConnectivityManager falls through to true, as the note above says.
    		if (activeNetwork == null || !activeNetwork.isConnected()) {
    			return false;
    		}
    	}

    	return true;
    }
    
    static public void openURL(String url) {
    	System.out.println("java openURL(" + url + ")");
    	
        // Opens the URL in whatever app handles ACTION_VIEW; nothing is caught here, so a URL no
        // app handles throws to the caller.
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));
        _instance.startActivity(i);
    }
    
    static public void sendTwitter(final String addText) {
    	System.out.println("java sendTwitter");
    	try {
			// Plain-text share through the system chooser logic, with no package forced and no
			// reward, so onActivityResult is not involved; any exception is ignored.
			Intent intent = new Intent(Intent.ACTION_SEND);
			intent.setType("text/plain");
			intent.putExtra(Intent.EXTRA_TEXT, addText);
			_instance.startActivity(intent);
		} catch (Exception e) {
		}
    }
    
    static public void sendTwitterWithResult(final String addText, int rewardIdx) {
    	System.out.println("java sendTwitterWithResult");

    	// Stored before the launch so onActivityResult can pass it to giveIncentive when the share
    	// returns RESULT_OK.
    	_instance.twitterRewardIdx = rewardIdx;
    	
    	try {
			Intent intent = new Intent(Intent.ACTION_SEND);
			intent.setType("text/plain");
			// Pinned to the Twitter app package; if it is missing, the launch throws and the catch
			// leaves the call without effect, with the reward index already overwritten.
			intent.setPackage("com.twitter.android");
			intent.putExtra(Intent.EXTRA_TEXT, addText);
			_instance.startActivityForResult(intent, TWITTER_REQUEST_CODE);
		} catch (Exception e) {
		}
    }
    
    static public void sendTwitterWithImage(final String addText, final String filePath, int rewardIdx) {
    	System.out.println("java sendTwitterWithImage(filepath=" + filePath + ")");

    	_instance.twitterRewardIdx = rewardIdx;
    	
		try {
			File bmp = new File(filePath);
			bmp.setReadable(true, false);

	    	Intent intent = new Intent(Intent.ACTION_SEND);
	    	intent.setType("image/png");
	    	intent.setPackage("com.twitter.android");
	    	intent.putExtra(Intent.EXTRA_TEXT, addText);
	    	// Attaches the image as a file Uri next to the text, using the same request code as
	    	// the text-only share.
	    	intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(bmp) );
	    	_instance.startActivityForResult(intent, TWITTER_REQUEST_CODE);
		} catch (Exception e) {
		}
    }
    
    /**
     * SNSのLINEへ指定したテキストを送る
     * @param  text
     */
    public static void SendLine(String text) {
        System.out.println("java SendLine()");
        try {
            String encodedMsg = URLEncoder.encode(text, "UTF-8");
            String url = "line://msg/text/" + encodedMsg;
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            _instance.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * LINEへイメージ画像を送る
     * @param  imagePath
     */
    public static void SendLineWithImage(String imagePath) {
        System.out.println("java SendLineWithImage(" + imagePath + ")");
        try {
            File bmp = new File(imagePath);
            bmp.setReadable(true, false);

            // The path goes into the URI without encoding, unlike SendLine.
            String url = "line://msg/image/" + imagePath;
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            _instance.startActivity(intent);
        } catch (Exception e) {
        }
    }

    static public boolean isInstalled(final String packageName) {
        // An empty name returns false without asking PackageManager.
        if (packageName.equals(""))
            return false;

        boolean res = false;
        try {
            PackageManager aPackageManager = _instance.getPackageManager();
            // Only whether the lookup throws matters; NameNotFoundException means not installed.
            aPackageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA);
            res = true;
        } catch (PackageManager.NameNotFoundException e) {
            res = false;
        }
        return res;
    }
    
    static public void execApp(final String packageName) {
    	// Empty names are ignored; any exception from the launch is swallowed.
    	if (packageName.equals("")) {
			return;
    	}
    	
    	try {
            PackageManager pm = _instance.getPackageManager();
            Intent intent = pm.getLaunchIntentForPackage(packageName);
            _instance.startActivity(intent);
    	} catch (Exception e) {
    	}
    }
    
	static public void copyToClipboard(String label, String str) {
    	System.out.println("java copyToClipboard(" + label + "," + str + ")");
    	
    	// Stored in fields before posting, so if two calls queue before either runs, both tasks
    	// write the later text.
    	_instance.clipboardLabel = label;
    	_instance.clipboardText = str;
		_instance.getHandler().post(new Runnable() {
			public void run() {
				ClipboardManager clipboard = (ClipboardManager)_instance.getSystemService(
						Context.CLIPBOARD_SERVICE);
				// Uses the older android.text.ClipboardManager, which takes plain text only, so
				// the label is not used.
				clipboard.setText(_instance.clipboardText);
			}
		});
	}
    
    static public boolean CheckPermissionStorage() {
    	boolean check = false;
    	
		System.out.println("java CheckPermissionStorage()");
		// Returns true only when write permission is already granted; otherwise it asks with
		// request code 1 and returns false at once, before the user answers.
		if (ContextCompat.checkSelfPermission(_instance, Manifest.permission.WRITE_EXTERNAL_STORAGE)
			!= PackageManager.PERMISSION_GRANTED) {
			ActivityCompat.requestPermissions(_instance,
					new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
		} else {
	    	check = true;
		}
    	
		return check;
    }
    
    static public void showAD(int type) {
		System.out.println("java showAD(" + type + ")");
		// Stored for every type, including ones that match no branch and change nothing on screen.
		_instance.adTypeBanner = type;
		if (type == AD_BANNER_TYPE_TOP) {
			_instance.getHandler().post(new Runnable() {
				public void run() {
					// 上部表示に変更
	    			if (_instance.adBannerLayout != null) {
	    				_instance.adBannerLayout.setGravity(Gravity.RIGHT|Gravity.TOP);
		    			_instance.adBannerLayout.setVisibility(View.VISIBLE);
	    			}
				}
			});
    	} else if (type == AD_BANNER_TYPE_BOTTOM) {
			_instance.getHandler().post(new Runnable() {
				public void run() {
					// 下部表示に変更
					if (_instance.adBannerLayout != null) {
						_instance.adBannerLayout.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.BOTTOM);
						_instance.adBannerLayout.setVisibility(View.VISIBLE);
					}
				}
			});
    	} else if (type == AD_BANNER_TYPE_RECTANGLE) {
			_instance.getHandler().post(new Runnable() {
				public void run() {
					if (_instance.admobRectangleView != null) {
						_instance.admobRectangleView.setVisibility(View.VISIBLE);
					}
				}
			});
    	}
    }
    
    static public void hideAD(int type) {
		System.out.println("java hideAD(" + type + ")");
		// Top and bottom both hide the whole banner container, whichever position it currently
		// has.
		if (type == AD_BANNER_TYPE_TOP || type == AD_BANNER_TYPE_BOTTOM) {
			_instance.getHandler().post(new Runnable() {
				public void run() {
	    			if (_instance.adBannerLayout != null) {
	    				_instance.adBannerLayout.setVisibility(View.GONE);
	    			}
				}
			});
    	} else if (type == AD_BANNER_TYPE_RECTANGLE) {
			_instance.getHandler().post(new Runnable() {
				public void run() {
					if (_instance.admobRectangleView != null) {
						_instance.admobRectangleView.setVisibility(View.GONE);
					}
				}
			});
    	}
    }
    
    static public void showCPIAdWall(int type) {
    	System.out.println("java showCPIAdWall(" + type + ")");
    	// The posted task reads adTypeCPI when it runs, so a later call made before it runs
    	// decides what both tasks do; only the GameFeat case acts.
    	_instance.adTypeCPI = type;
		_instance.getHandler().post(new Runnable() {
			public void run() {
		    	switch (_instance.adTypeCPI) {
		    	case mokken.AD_CPI_TYPE_GAMEFEAT:
		    		// GameFeatにWall表示
		    		if (_instance.gfAppController != null) {
		    			_instance.gfAppController.show(_instance);
		    		}
		    		break;
		    	case mokken.AD_CPI_TYPE_APPC:
		    		break;
		    	case mokken.AD_CPI_TYPE_APPLIPROMOTION:
		    		break;
		    	default:
		    		break;
		    	}
			}
		});
    }
    
    static public void showDisplayAd(int type) {
		System.out.println("java showDisplayAd(" + type + ")");
    	_instance.adTypeDisplay = type;
		_instance.getHandler().post(new Runnable() {
			public void run() {
		    	switch (_instance.adTypeDisplay) {
		    	case mokken.AD_DISPLAY_TYPE_ADMOB:
		    		// Shows the interstitial only if one is loaded; otherwise the call does
		    		// nothing, and the close listener from onCreate handles reloading.
		    		if (_instance.admobInterstitial != null) {
			    		if (_instance.admobInterstitial.isLoaded()) {
			    			_instance.admobInterstitial.show();
			    		}
			    	}
		    		break;
		    	case mokken.AD_DISPLAY_TYPE_APPC:
		    		break;
		    	case mokken.AD_DISPLAY_TYPE_AID:
		    		break;
		    	case mokken.AD_DISPLAY_TYPE_IMOBILE:
		    		break;
		    	case mokken.AD_DISPLAY_TYPE_NONE:
		    	default:
		    		break;
		    	}
			}
		});
    }
    
    static public void showTerminateAd(int type) {
		System.out.println("java showTerminateAd(" + type + ")");
    	// The type is recorded, but none of the switch cases acts on it.
    	_instance.adTypeTerminate = type;
		_instance.getHandler().post(new Runnable() {
			public void run() {
		    	switch (_instance.adTypeTerminate) {
		    	case mokken.AD_TERMINATE_TYPE_APPC:
		    		break;
		    	case mokken.AD_TERMINATE_TYPE_BEAD:
		    		break;
		    	case mokken.AD_TERMINATE_TYPE_AID:
		    		break;
		    	case mokken.AD_TERMINATE_TYPE_NEND:
		    		break;
		    	case mokken.AD_TERMINATE_TYPE_NONE:
		    	default:
		    		break;
		    	}
			}
		});
    }

    static public void showIconAd(int type) {
		System.out.println("java showIconAd(" + type + ")");
    	_instance.adTypeIcon = type;
		// Only AD_ICON_TYPE_NEND changes the screen, by showing the icon container; the type is
		// stored in every case.
		switch (type) {
			case AD_ICON_TYPE_GAMEFEAT:
				break;
			case AD_ICON_TYPE_NEND:
				_instance.getHandler().post(new Runnable() {
					public void run() {
						if (_instance.nendIconLayout != null) {
							_instance.nendIconLayout.setVisibility(View.VISIBLE);
						}
					}
				});
				break;
			case AD_ICON_TYPE_NONE:
			default:
				break;
		}
    }

    static public void hideIconAd(int type) {
		System.out.println("java hideIconAd(" + type + ")");
    	// Stores the type even when hiding, so adTypeIcon keeps the last value passed to either
    	// method.
    	_instance.adTypeIcon = type;
		switch (type) {
			case AD_ICON_TYPE_GAMEFEAT:
				break;
			case AD_ICON_TYPE_NEND:
				_instance.getHandler().post(new Runnable() {
					public void run() {
						if (_instance.nendIconLayout != null) {
							_instance.nendIconLayout.setVisibility(View.GONE);
						}
					}
				});
				break;
			case AD_ICON_TYPE_NONE:
			default:
				break;
		}
    }

    static public void showTextAd() {
    	System.out.println("java showTextAd()");
		_instance.getHandler().post(new Runnable() {
			public void run() {

			}
		});
    }

    static public void hideTextAd() {
    	System.out.println("java hideTextAd()");
		_instance.getHandler().post(new Runnable() {
			public void run() {

			}
		});
    }
    
    /**
     * Becomes true only inside initAdfurikun's posted task, so it can be false for a moment after
     * initRewardAd starts it.
     */
    static public boolean isEnableRewardAd() {
    	return _instance.adfurikunEnable;
    }
    
    static public void initRewardAd(boolean first_execute) {
    	// Does nothing once the SDK is built. Without permission, only first_execute true shows
    	// the prompt, whose reply reaches initAdfurikun through onRequestPermissionsResult.
    	if (!_instance.adfurikunEnable) {
    		if (ContextCompat.checkSelfPermission(_instance, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    				!= PackageManager.PERMISSION_GRANTED) {
    			if (first_execute) {
		    		String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
		    		ActivityCompat.requestPermissions(_instance, permissions, ADFULLY_PERMISSION_REQUEST);
    			}
    		} else {
    			_instance.initAdfurikun();
    		}
    	}
    }
    
    static public boolean checkRewardAd(int type, String service_id) {
    	System.out.println("java checkRewardAd(" + type + "," + service_id + ")");
    	boolean ready = false;
    	switch (type) {
    	case AD_REWARD_TYPE_ADFULLY:
    		// Only the ADFULLY type can be ready, and only after initialisation and while the SDK
    		// reports a prepared video; service_id is only logged.
    		if (isEnableRewardAd() && _instance.adfurikunReward != null) {
    			ready = _instance.adfurikunReward.isPrepared();
    		}
    		break;
    	default:
    		break;
    	}
    	return ready;
    }
    
    static public void showRewardAd(int type, String service_id) {
		System.out.println("java showRewardAd(" + type + "," + service_id + ")");
    	_instance.adTypeReward = type;
    	// Saved before playback so the finish callback in initAdfurikun passes this id to
    	// rewardSuccess.
    	_instance.adRewardServiceId = service_id;
		_instance.getHandler().post(new Runnable() {
			public void run() {
				switch (_instance.adTypeReward) {
				case mokken.AD_REWARD_TYPE_ADFULLY:
					if (isEnableRewardAd() && _instance.adfurikunReward != null) {
						_instance.adfurikunReward.play();
					}
					break;
				case mokken.AD_REWARD_TYPE_NONE:
				default:
					break;
				}
			}
		});
    }
    
    static public boolean isLoginedLeaderBoard() {
    	System.out.println("java isLoginedLeaderBoard()");
    	boolean ret = false;
    	if (_instance.googlePlayService != null) {
    		// Each Play-games helper below returns false or does nothing when googlePlayService is
    		// null.
    		ret = _instance.googlePlayService.isLoginedLeaderBoard();
    	}
    	return ret;
    }
    
    static public void loginLeaderBoard() {
    	System.out.println("java loginLeaderBoard()");
    	if (_instance.googlePlayService != null) {
    		_instance.googlePlayService.loginLeaderBoard();
    	}
    }
    
	static public void showLeaderBoard(String board_id) {
		System.out.println("java showLeaderBoard(" + board_id + ")");
    	if (_instance.googlePlayService != null) {
    		_instance.googlePlayService.showLeaderBoard(board_id);
    	}
	}
    
	static public void sendScore(String board_id, int score) {
		System.out.println("java sendScore(" + board_id + ", " + score + ")");
    	if (_instance.googlePlayService != null) {
    		// sendScore uses the unit's sendScoreImmediate, while addScore below uses
    		// sendScoreSync.
    		_instance.googlePlayService.sendScoreImmediate(board_id, score);
    	}
	}
    
	static public void resetScores() {
    	System.out.println("java resetScores()");
	}
    
	static public void addScore(String board_id, int score) {
		System.out.println("java addScore(" + board_id + ", " + score + ")");
    	if (_instance.googlePlayService != null) {
    		_instance.googlePlayService.sendScoreSync(board_id, score);
    	}
	}

	static public void sendScores() {
    	System.out.println("java sendScores()");
	}

	static public boolean isLoginedAchievement() {
    	System.out.println("java isLoginedAchievement()");
    	boolean ret = false;
    	if (_instance.googlePlayService != null) {
    		ret = _instance.googlePlayService.isLoginedAchievement();
    	}
    	return ret;
	}

	static public void loginAchievement() {
    	System.out.println("java loginAchievement()");
    	if (_instance.googlePlayService != null) {
    		_instance.googlePlayService.loginAchievement();
    	}
    }

	static public void showAchievement() {
		System.out.println("java showAchievement()");
    	if (_instance.googlePlayService != null) {
    		_instance.googlePlayService.showAchievement();
    	}
    }
    
	static public void sendAchievement(String achievement, int percentComplete) {
		System.out.println("java sendAchievement(" + achievement + ", " + percentComplete + ")");
    	if (_instance.googlePlayService != null) {
    		// sendAchievement uses sendAchievementImmediate, while addAchievements below uses
    		// sendAchievementSync.
    		_instance.googlePlayService.sendAchievementImmediate(achievement, percentComplete);
    	}
	}
    
	static public void resetAchievements() {
    	System.out.println("java resetAchievements()");
	}
    
	static public void addAchievements(String achievement, int percentComplete) {
		System.out.println("java addAchievements(" + achievement + ", " + percentComplete + ")");
    	if (_instance.googlePlayService != null) {
    		_instance.googlePlayService.sendAchievementSync(achievement, percentComplete);
    	}
	}
    
	static public void sendAchievements() {
    	System.out.println("java sendAchievements()");
	}

	static public void showChat() {
		System.out.println("java showChat");
		_instance.getHandler().post(new Runnable() {
			public void run() {

			}
		});
	}

	static public void showPurchase() {
		System.out.println("java showPurchase");
		_instance.getHandler().post(new Runnable() {
			public void run() {

			}
		});
	}

	static public void terminateApp() {
		// Finishes the activity; the overridden finish only logs after the superclass call.
		_instance.finish();
	}

    static public void sendScreen(final String screenname) {
    	System.out.println("java sendScreen()");
    	// The field is only recorded; the posted send uses the final parameter, and no hit is sent
    	// while the tracker is null.
    	_instance.AnalyticsScreenName = screenname;
		_instance.getHandler().post(new Runnable() {
			public void run() {
		    	if (_instance.trackerAnalytics != null) {
		    		_instance.trackerAnalytics.setScreenName(screenname);
		    		// Sets the screen name on the shared tracker, then sends an app-view hit that
		    		// carries that name.
		    		_instance.trackerAnalytics.send(new HitBuilders.AppViewBuilder().build());
		    	}
			}
		});
    }
    
    static public void sendTrack(final String category, final String action, final String label, final int value) {
    	System.out.println("java sendTrack()");
    	_instance.AnalyticsCategory = category;
    	_instance.AnalyticsAction = action;
    	_instance.AnalyticsLabel = label;
    	_instance.AnalyticsValue = value;
		// Builds one event hit from the four final parameters when the task runs; the fields set
		// above do not feed it.
		_instance.getHandler().post(new Runnable() {
			public void run() {
		    	if (_instance.trackerAnalytics != null) {
		    		_instance.trackerAnalytics.send(
		    				new HitBuilders.EventBuilder()
		    				.setCategory(category)
		    				.setAction(action)
		    				.setLabel(label)
		    				.setValue(value)
		    				.build());
		    	}
			}
		});
    }
    
    static public void ShowGooglePlusButton() {
    	System.out.println("java ShowGooglePlusButton()");
		_instance.getHandler().post(new Runnable() {
			public void run() {
		    	// Only visibility changes; the URL and request code were set on the last onResume.
		    	if (_instance.mPlusOneButton != null) {
		    		_instance.mPlusOneButton.setVisibility(View.VISIBLE);
		    	}
			}
		});
    }
    
    static public void HideGooglePlusButton() {
    	System.out.println("java HideGooglePlusButton()");
		_instance.getHandler().post(new Runnable() {
			public void run() {
		    	if (_instance.mPlusOneButton != null) {
		    		_instance.mPlusOneButton.setVisibility(View.GONE);
		    	}
			}
		});
    }
    
    /**
     * The handler created in onCreate; static helpers post through it so view changes run on the
     * main thread.
     */
    public Handler getHandler() {
    	return mHandler;
    }
}
