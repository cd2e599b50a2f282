/*
 * Login screen played over a looping bundled video, with a still frame shown until playback
 * renders. Account login goes through WxLoginPresenter.loginWithSavedAccount from the button or
 * the keyboard's Enter/Done, after a network check. WeChat login sets SharedState.cachedText to
 * "Login" before starting the WeChat flow. The RxBus handler for event 2022 acts only while that
 * marker is set, and clears it before calling wxLogin. showLoginError, as written, saves a WxLogin
 * preference, posts events 3001, 3002 and 3006, opens MainActivity when loginSource is 0, and
 * closes the screen.
 */
package com.sylefen.ant.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jaeger.library.StatusBarUtil;
import com.welralia.SharedState;
import com.sylefen.ant.App;
import com.sylefen.ant.R;
import com.sylefen.ant.ui.base.BaseMvpActivity;
import com.sylefen.ant.ui.mvp.model.req.ReqLogin;
import com.sylefen.ant.ui.mvp.presenter.WxLoginPresenter;
import com.sylefen.ant.ui.mvp.view.LoginView;
import com.sylefen.ant.ui.widget.HighEndVideoView;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.utils.ActivityUtils;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.KeyboardUtil;
import com.tellelia.utils.NetworkUtils;
import com.tellelia.utils.PreferenceUtil;
import com.tellelia.utils.RxBus;
import com.tellelia.utils.ToastUtil;
import com.tellelia.widget.CbShowPwd;
import com.tellelia.widget.TextField;
import com.tellelia.widget.sheet.ConfirmDialog2;
import com.tellelia.widget.shapview.RectButton;
import com.utils.WechatShareUtil;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 功能：登录页
 */

public class LoginActivity extends BaseMvpActivity implements LoginView {

	public HashMap<String, Object> params;
	@BindView(R.id.title_bar)
	FrameLayout login_headerFL;
	/**
	 * Rebuilt on each buildLoginRequest call from the trimmed field text.
	 */
	private ReqLogin request;
	private String savedUserName;
	private String savedPassword;
	@BindView(R.id.tv_registered)
	TextView tvRegistered;
	@BindView(R.id.lay_bg)
	ViewGroup layBg;
	@BindView(R.id.video_frame)
	ImageView iv;

	/**
	 * Reads one still frame from the video at the given uri to use as a cover image; the bitmap is
	 * taken before the retriever is released, and a failed release only prints a stack trace.
	 */
	private Drawable getVideoFrameDrawable(Uri uri) {
		android.media.MediaMetadataRetriever retriever = new android
				.media.MediaMetadataRetriever();
		retriever.setDataSource(this, uri);
		// 取 1 秒处的画面作为封面
		android.graphics.Bitmap bitmap = retriever.getFrameAtTime(1000000, 0);
		try {
			retriever.release();
		} catch (java.io.IOException e) {
			e.printStackTrace();
		}
		BitmapDrawable drawable = new BitmapDrawable(getResources(), bitmap);
		return drawable;
	}

	@BindView(R.id.linearwechat)
	LinearLayout linearwechat;
	@BindView(R.id.videoview)
	HighEndVideoView videoview;
	/**
	 * Points the view at the raw login video and sets the cover frame. Restarting on completion
	 * makes playback loop, and the info listener hides the cover once the first video frame
	 * renders, so the view is never blank.
	 */
	private void setupVideo() {
		videoview.setVideoURI(Uri.parse("android.resource://" + getPackageName() +
				"/" + R.raw.login_video));
		videoUri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.login_video);
		iv.setImageDrawable(getVideoFrameDrawable(videoUri));
		videoview.start();
		videoview.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				videoview.start(); //重新播放
			}
		});
		videoview.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
			@Override
			public void onPrepared(MediaPlayer mp) {
				mp.setOnInfoListener(new MediaPlayer.OnInfoListener() {

					@Override
					public boolean onInfo(MediaPlayer mp, int what, int extra) {
						switch (what) {
							case MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:
								iv.setVisibility(View.GONE);
								break;
							default:
								break;
						}
						// Returning true marks every info event as handled, including the ones the
						// switch ignores.
						return true;
					}
				});
			}
		});
	}

	@BindView(R.id.img_other_login_wechat)
	ImageView _ImgOtherLoginWechat;
	@BindView(R.id.img_back)
	ImageView imgBack;
	@BindView(R.id.login_user)
	TextField _LoginUser;
	@BindView(R.id.login_pwd)
	TextField _LoginPwd;
	@BindView(R.id.login_login)
	RectButton _LoginLogin;
	@BindView(R.id.login_forget)
	TextView _LoginForget;
	@BindView(R.id.login_register)
	Button _LoginRegister;
	@BindView(R.id.cb_show_pwd)
	CbShowPwd _CbShowPwd;

	/**
	 * Value of the "whitch" extra; Bundle.getInt gives 0 when it is absent, and 0 makes
	 * showLoginError open MainActivity.
	 */
	private int loginSource;
	/**
	 * Static, so the double-press state is shared by all instances; a timer resets it 1500 ms
	 * after the first press.
	 */
	private static Boolean exitPressed = false;

	@BindView(R.id.layService)
	LinearLayout layService;
	@Override
	protected void setStatusBar() {
		StatusBarUtil.setTranslucentForImageView(this, 0, layBg);
	}

	@Override
	protected void initThings(Bundle savedInstanceState) {
		// Clears every value in the "session" preferences each time this screen opens, before
		// anything else runs.
		App.getInstance().getApplicationContext().getSharedPreferences("session", Context.MODE_PRIVATE)
				.edit().clear().apply();
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			loginSource = bundle.getInt("whitch");
		}
		setSwipeBackEnable(false);
		setupVideo();
		// Hides the WeChat login row when WechatShareUtil reports WeChat as unavailable.
		if (!WechatShareUtil.isWeixinAvilible(LoginActivity.this)) {
			linearwechat.setVisibility(View.GONE);
		}

		String action = getIntent().getAction();

		StatusBarUtil.setColor(LoginActivity.this, getResources().getColor(R.color
				.text_color_pink), 1);


		PreferenceUtil.getInstance();
		savedUserName = PreferenceUtil.getString2("user_name");
		if (savedUserName != null) {
			_LoginUser.setText(savedUserName);
		}

		if (savedPassword != null) {
			_LoginPwd.setText(savedPassword);
		}
		// Raises the keyboard on the user field only when no user name was saved.
		if (TextUtils.isEmpty(savedUserName)) {
			KeyboardUtil.showSoftInput(_LoginUser);
		}

		addRxBus(RxBus.getInstance().toObservable(EventMessage.class).subscribe(
				eventMessage -> {
					if (eventMessage.code == 2022) {
						String code = eventMessage.text;
						// The marker is set only by the WeChat click handler. Clearing it before
						// wxLogin means a repeated 2022 event can't start a second login.
						if (presenter != null && SharedState.getInstance().cachedText.equals("Login")) {
							SharedState.getInstance().cachedText = "";
							((WxLoginPresenter) presenter).wxLogin(code, LoginActivity.this);
						}
					}
				}, Throwable::printStackTrace));

		setupPlaceholder();
	}


	public WxLoginPresenter newPresenter() {
		return new WxLoginPresenter();
	}

	@Override
	public BasePresenter createPresenter() {
		return newPresenter();
	}

	@Override
	public ReqLogin buildLoginRequest() {
		request = new ReqLogin();
		request.user_name = _LoginUser.getText().toString().trim();
		request.pwd = _LoginPwd.getText().toString().trim();
		return request;
	}

	boolean agreeChecked = false;
	@BindView(R.id.img_click)
	ImageView imgClick;

	/**
	 * Runs as a success path: it stores WxLogin "1", sets RESULT_OK, posts events, and then
	 * navigates.
	 */
	@Override
	public void showLoginError() {
		PreferenceUtil.getInstance();
		PreferenceUtil.putString("WxLogin", "1");
		setResult(RESULT_OK);
		RxBus.getInstance().post(new EventMessage(3001, "1"));
		RxBus.getInstance().post(Integer.valueOf(3002));
		try {
			// Guarded so that a failure while posting event 3006 can't stop the navigation and
			// finish below.
			RxBus.getInstance().post(new EventMessage(3006, "1"));
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (loginSource == 0) {
			intent = new Intent(LoginActivity.this, MainActivity.class);
			// CLEAR_TOP brings an existing MainActivity in the task to the top rather than
			// stacking a new one over it.
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
		}
		finishActivity();
	}

	@Override
	public void initListeners() {
		_LoginPwd.bindButton(_LoginLogin, "mm");

		_LoginUser.bindButton(_LoginLogin, "name");

		tvRegistered.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ActivityUtils.startActivity(getContext(), RegisteredClassActivity.class);
				// Drops this screen from the App's activity list without finishing it.
				App.getInstance().removeActivity(LoginActivity.this);
			}
		});
		//忘记密码点击事件
		_LoginForget.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ActivityUtils.startActivity(getContext(), RegisteredNeedActivity.class, new BundleBuilder()
						.putString("type", "3")
						.getBundle());
				App.getInstance().removeActivity(LoginActivity.this);
			}
		});
		_LoginLogin.setOnClickListener(v -> {
			// A one-second fade of the button; without fill-after, the button returns to full
			// opacity when the fade ends.
			Animation animation = new AlphaAnimation(1, 0);
			//定义动画，透明度从1到0
			animation.setDuration(1000);
			_LoginLogin.startAnimation(animation);

			// 先判断是否连接了网络
			if (!NetworkUtils.isConnected(LoginActivity.this)) {
				// When offline, a dialog offers the Wi-Fi settings; the same check runs again in
				// the editor-action and WeChat handlers.
				new ConfirmDialog2(LoginActivity.this, getString(R.string.is_to_set_up), getString
						(R.string.to_set_up), (v1, position) -> {
					LoginActivity.this.startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
				}, true);
			} else {
				((WxLoginPresenter) presenter).loginWithSavedAccount();
			}
		});
		// 软键盘回车事件
		_LoginPwd.setOnEditorActionListener((v, actionID, event) -> {
			// IME_ACTION_UNSPECIFIED matches a plain Enter (acted on at key down only); Done is
			// handled too. Returning false keeps the default handling.
			if ((actionID == EditorInfo.IME_ACTION_UNSPECIFIED || actionID == EditorInfo.IME_ACTION_DONE)
					&& (event == null || event.getAction() == KeyEvent.ACTION_DOWN)) {
				// 先判断是否连接了网络
				if (!NetworkUtils.isConnected(LoginActivity.this)) {
					new ConfirmDialog2(LoginActivity.this, getString(R.string.is_to_set_up), getString
							(R.string.to_set_up), (v1, position) -> {
						LoginActivity.this.startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
					}, true);
				} else {
					((WxLoginPresenter) presenter).loginWithSavedAccount();
				}
			}
			return false;
		});

		imgBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				App.getInstance().removeActivity(LoginActivity.this);
				finish();
			}
		});

		linearwechat.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// 判断是否连接网络网络
				if (!NetworkUtils.isConnected(LoginActivity.this)) {
					new ConfirmDialog2(LoginActivity.this, getString(R.string.is_to_set_up), getString
							(R.string.to_set_up), (v1, position) -> {
						LoginActivity.this.startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
					}, true);
				} else {
					// Set before WeChat opens, so the event 2022 that comes back is accepted by
					// the subscription in initThings.
					SharedState.getInstance().cachedText = "Login";
					WechatShareUtil.setWXLoigin(LoginActivity.this);
				}
			}
		});

		imgClick.setOnClickListener(v -> {
			// When agreeChecked is true, the login button is made unclickable and drawn with the
			// unclick color; the next tap restores it.
			if (!agreeChecked) {
				imgClick.setImageResource(R.drawable.ic_recipse_round);
				agreeChecked = true;
				_LoginLogin.setClickable(false);
				_LoginLogin.setBackgroundResource(R.color.text_color_pink_unclick);
			} else {
				imgClick.setImageResource(R.drawable.ic_select_right);
				agreeChecked = false;
				_LoginLogin.setClickable(true);
				_LoginLogin.setBackgroundResource(R.color.text_color_pink);
			}
		});

		// Opens ArticleDetailActivity with a fixed article id.
		layService.setOnClickListener(v -> ActivityUtils.startActivity(getContext(), ArticleDetailActivity.class, new
				BundleBuilder()
				.putString("article_id", "663")
				.getBundle()));
	}

	private void setupPlaceholder() {
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			// Only request code 1002 with RESULT_OK closes this screen; other results are ignored.
			if (requestCode == 1002) {
				finishActivity();
			}
		}
	}

	@Override
	protected int provideContentViewId() {
		// The fullscreen flag is set on the window each time the layout id is requested.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		return R.layout.activity_login;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back presses go to the double-press exit in handleBackPress. super.onKeyDown isn't
		// called, and false is returned for every key.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			handleBackPress();
		}
		return false;
	}

	@Override
	public void onBackPressed() {
		// Finishes the screen and drops it from the App's activity list.
		finishActivity();
		App.getInstance().removeActivity(LoginActivity.this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Playback is paused on pause. onResume restarts it and ignores any failure from start.
		if (videoview != null && videoview.isPlaying()) {
			videoview.pause();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (params != null) {
			params = null;
		}
		// Playback is stopped and the view reference dropped only if the video is still playing; a
		// paused video keeps its reference.
		if (videoview != null && videoview.isPlaying()) {
			videoview.stopPlayback();
			videoview = null;
		}

		App.getInstance().removeActivity(LoginActivity.this);
		// Asks the VM for a garbage collection, which it may ignore.
		System.gc();
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (videoview != null && !videoview.isPlaying()) {
			try {
				videoview.start();
			} catch (Exception e) {
			}
		}
	}

	/**
	 * The first press sets the flag, shows a toast and schedules a reset after 1500 ms on a Timer
	 * thread. A second press before the reset finishes and kills the app. Presses at 0 s and 1.0 s
	 * exit; presses at 0 s and 2.0 s only show the toast again.
	 */
	private void handleBackPress() {
		if (!exitPressed) {
			exitPressed = true;
			ToastUtil.showToast(this, _LoginLogin, "再按一次退出程序");
			new Timer().schedule(new TimerTask() {
				@Override
				public void run() {
					exitPressed = false;
				}
			}, 1500);
			return;
		} else {
			finish();
			App.getInstance().killApp();
		}
	}

	/**
	 * Set in setupVideo to the same raw-resource uri given to the video view, and used to read the
	 * cover frame.
	 */
	Uri videoUri = null;
}
