/*
 * Static facade over two ad SDKs: ATSDK and ATSplashAd handle setup and the splash screen, and
 * MetaAdApi shows interstitial, video and native-rewarded ads. Calls must come in order: init
 * builds mToponInfo and sets mContext, and only then can showSplashAds and onCreate read ad unit
 * ids from mToponInfo. onCreate records the launch time that gates showInterstitial and
 * showFullScreen, starts a banner polling thread and, after three seconds, a daily counter reset
 * plus two timed show loops. Rate limits live in static fields shared by every caller, daily
 * counts persist in preferences, and native reward results reach native code through doSendNative.
 */
package com.lemon.api;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATSDK;
import com.anythink.core.api.AdError;
import com.anythink.splashad.api.ATSplashAd;
import com.anythink.splashad.api.ATSplashAdExtraInfo;
import com.anythink.splashad.api.ATSplashAdListener;
import com.lemon.common.SupportAds;
import com.lemon.common.ads.Banner;
import com.lemon.common.ads.FullScreen;
import com.lemon.common.ads.Interstitial;
import com.lemon.common.ads.RewardedVideo;
import com.lemon.core.AdListener;
import com.lemon.core.LemonConfiguration;
import com.lemon.m.BaseListener;
import com.lemon.utils.ALog;
import com.lemon.utils.AdUtils;
import com.lemon.utils.CallUtils;
import com.lemon.utils.DateUtils;
import com.lemon.utils.PreferencesUtils;
import com.lemon.utils.Reflection;
import com.meta.android.mpg.cm.MetaAdApi;
import com.meta.android.mpg.cm.api.IAdCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LemonApi {

    /**
     * Queue of pending native reward requests, filled by showNativeRewarded; each delivery in
     * doSendNative removes one entry, so an empty list means nothing is waiting.
     */
    static List<String> mParams = new ArrayList<>();

    static Banner mBanner;
    private static Thread mBannerThread;
    static Interstitial mInterstitial;
    static FullScreen mFullScreen;
    static RewardedVideo mRewardedVideo;

    /**
     * Created fresh by each showNativeRewarded call and set to null after the first result is
     * delivered, so later doSendNative calls for the same request find it null and do nothing.
     */
    public static Handler mHandler;

    public static ATSplashAd mASplashAd;

    /**
     * Intervals, start delays and readiness windows are in milliseconds; the defaults are one
     * minute. A show count of 0 means the matching timed loop in onCreate never runs.
     */
    public static long mInterIntervalTime = 60*1000;
    private static long mInterLastShowTime = 0;
    public static int mInterShowCount = 0;
    public static long mInterStartTiming = 60*1000;

    public static long mFullIntervalTime = 60*1000;
    private static long mFullLastShowTime = 0;
    public static int mFullShowCount = 0;
    public static long mFullStartTiming = 60*1000;

    /**
     * Grace period after mLaunchTime during which showInterstitial refuses to show. If onCreate
     * never ran, mLaunchTime stays 0 and the check always passes.
     */
    public static long mReadyTime = 60*1000;

    public static long mRewardIntervalTime = 60*1000 * 3;
    /**
     * Starts at 60000 rather than a real timestamp, so currentTimeMillis minus this value is far
     * larger than the 180000 ms interval and the first reward check passes.
     */
    private static long mRewardLastShowTime = 60*1000;
    public static int mRewardShowCount = 0;
    public static long mRewardStartTiming = 60*1000;

    /**
     * Set in onCreate to the current time; the readiness gates in showInterstitial and
     * showFullScreen measure from it.
     */
    static long mLaunchTime = 0;




    /**
     *  topon统计所需必须参数
     */
    public static LemonConfiguration.ToponInfo mToponInfo;
    public static Context mContext;



    //region 拉起

    public static void showBanner() {
    }

    /**
     * Two gates in a row: first the launch grace period, then the cooldown since the last
     * successful show. Example: launched at T and last shown at T+70s; a call at T+100s passes the
     * first gate (100000 ≥ 60000), but 30000 ≤ 60000 fails the second, so nothing is shown.
     */
    public static void showInterstitial(){
        AdUtils.init(mContext);

        long curTime = System.currentTimeMillis();
        if (curTime - mLaunchTime < mReadyTime) {
            ALog.e("展示插屏时间不符合要求 还在等待时间中："+mReadyTime);
            return;
        }

        boolean isShow = (curTime - mInterLastShowTime) > mInterIntervalTime; //当前时间- -上次展示时间 > 展示间隔 才能展示
        if(isShow){
            ALog.e("超过233展示间隔，准备展示233插屏中==");
            MetaAdApi.get().showInterstitialAd(999000003, new IAdCallback() {
                @Override
                public void onAdClick() {}
                @Override
                public void onAdShow() {
                    // The cooldown starts only when the ad actually shows, so a failed show leaves
                    // the next call free to retry right away. It records the time of the request,
                    // not the time of display.
                    mInterLastShowTime = curTime;
                    ALog.e("展示233插屏广告成功");
                }
                @Override
                public void onAdShowFailed(int code, String message) {
                    ALog.e("展示233插屏广告失败 code:"+code +" msg:"+message);
                }
                @Override
                public void onAdClose() {
                    ALog.e("关闭233插屏广告成功");
                }
            });
        }else {
            ALog.e("展示插屏太频繁，休息下");
        }
    }

    /**
     * Uses the same two gates as showInterstitial, with its own mFullLastShowTime and
     * mFullIntervalTime. During the launch grace period it hands off to showInterstitial instead
     * of showing a video.
     */
    public static void showFullScreen(){
        AdUtils.init(mContext);

        long curTime = System.currentTimeMillis();
        if (curTime - mLaunchTime < mReadyTime) {
            ALog.e("展示全屏时间不符合要求 "+mReadyTime+" 准备展示插屏");
            showInterstitial();
            return;
        }

        boolean isShow = (curTime - mFullLastShowTime) > mFullIntervalTime; //当前时间- -上次展示时间 > 展示间隔 才能展示
        if(isShow){
            ALog.e("准备展示233全屏");
            MetaAdApi.get().showVideoAd(999000001, new IAdCallback.IVideoIAdCallback() {
                @Override
                public void onAdClose() {
                    ALog.e("关闭233全屏广告成功");
                }
                @Override
                public void onAdClose(Boolean isReward) {
                    ALog.e("关闭233全屏广告成功");
                }
                @Override
                public void onAdClick() {}
                @Override
                public void onAdShow() {
                    // Only a successful show starts the full-screen cooldown; a failure, skip or
                    // close does not touch it.
                    mFullLastShowTime = curTime;
                    ALog.e("展示233全屏广告成功");
                }
                @Override
                public void onAdShowFailed(int code, String message) {
                    ALog.e("展示233全屏广告失败 code:"+code +" msg:"+message);
                }
                @Override
                public void onAdClickSkip() {
                    ALog.e("点击233全屏广告跳过");
                }
                @Override
                public void onAdReward() {
                    ALog.e("发送233全屏广告奖励");
                }
            });
        }else {
            ALog.e("展示全屏太频繁，休息下");
        }
    }

    public static void showRewardedAd(){
        ALog.e("展示激励");
        AdUtils.init(mContext);
    }

    public native static void NativeReward(Object feedback);

    public native static void NativeFailure(Object feedback);

    /**
     * Posts the result 500 ms later on the handler made by showNativeRewarded, so it must run on a
     * thread with a Looper. Callbacks such as onAdReward followed by onAdClose may each post a
     * result. The first one to run delivers, removes the last mParams entry and nulls mHandler;
     * later ones see an empty list and return. The feedback sent is the argument passed in, not
     * the removed list entry.
     */
    public static void doSendNative(boolean success, final Object feedback) {
        if(mHandler!=null){
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if(mParams.size()<=0){
                        return;
                    }
                    if (success) {
                        NativeReward(feedback);
                    } else {
                        NativeFailure(feedback);
                    }
                    mParams.remove(mParams.size()-1);
                    mHandler = null;
                }
            }, 500);
        }
    }

    public static void OnRewardEnd() {
        // Precondition: at least one pending request in mParams, or get(0) throws
        // IndexOutOfBoundsException.
        doSendNative(true, mParams.get(0));
    }

    public static void OnRewardFail() {
        doSendNative(false, mParams.get(0));
    }

    /**
     * feedback must be a String because of the cast. The Handler is bound to the calling thread's
     * Looper, so this must be called from a thread that has one. Several reward, close, skip and
     * failure callbacks all call doSendNative, and doSendNative sends only one result per request.
     */
    public static void showNativeRewarded(final Object feedback){

        ALog.e("展示native激励");
        AdUtils.init(mContext);
        mParams.add((String)feedback);
        mHandler = new Handler();

        MetaAdApi.get().showVideoAd(999000000, new IAdCallback.IVideoIAdCallback() {
            @Override
            public void onAdClose() {
                ALog.e("点击233奖励广告关闭");
            }
            @Override
            public void onAdClose(Boolean isReward) {
                ALog.e("点击233奖励广告关闭");
                doSendNative(isReward,feedback);
            }
            @Override
            public void onAdClick() {}
            @Override
            public void onAdShow() {
                ALog.e("展示233奖励广告成功");
            }
            @Override
            public void onAdShowFailed(int code, String message) {
                ALog.e("展示233奖励广告失败 code:"+code +" msg:"+message);
                doSendNative(false,feedback);
            }
            @Override
            public void onAdClickSkip() {
                ALog.e("点击233奖励广告跳过");
                doSendNative(false,feedback);
            }
            @Override
            public void onAdReward() {
                ALog.e("发放233奖励广告成功");
                doSendNative(true,feedback);
            }
        });
    }

    /**
     * 加载全屏
     */
    public static void loadFullScreen() {
        // Looks up the listener stored under whatever key CallUtils.call(2) returns; onCreate
        // registers one under this class's name. If nothing is registered, the call does nothing.
        // Otherwise onLoadFullScreen is invoked by name through Reflection.
        BaseListener baseListener = SupportAds.get(CallUtils.call(2));
        if(baseListener!=null){
            //调用
            Reflection.invokeMethod(baseListener.getClass().getName(),
                    baseListener, "onLoadFullScreen",null, null);
        }
    }


    /**
     * 加载激励
     */
    public static void loadRewardedAd() {
        // Same lookup as loadFullScreen, but invokes onLoadReward by name.
        BaseListener baseListener = SupportAds.get(CallUtils.call(2));
        if(baseListener!=null){
            //调用
            Reflection.invokeMethod(baseListener.getClass().getName(),
                    baseListener, "onLoadReward",null, null);
        }
    }
    //endregion 拉起


    public static boolean dispatchKeyEvent(Context context, KeyEvent event) {

        // Always returns false; both key hooks only keep the call signature for the host.
        return false;
    }

    public static boolean onKeyDown(Context context, KeyEvent event) {

        return false;
    }

    /**
     * Must run before showSplashAds and onCreate, which read ad ids from mToponInfo. It is
     * synchronized because it writes shared statics.
     */
    public static synchronized void init(Context context) {

        // From Android P on, a process other than the main one (its name differs from the package
        // name) gets its own WebView data directory suffix. Android does not allow several
        // processes to share one WebView data directory.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = Application.getProcessName();
            if (!context.getPackageName().equals(processName)) { // 判断不等于默认进程名称
                WebView.setDataDirectorySuffix(processName);
            }
        }

        //初始化必须参数
        mToponInfo = LemonConfiguration.buildTopon(context);

        // 初始化日志库
        ALog.init(context);

        // Runs after buildTopon, because initTopon reads the channel, app id and key from
        // mToponInfo.
        initTopon(context);
    }

    /**
     * 初始化
     */
    private static void initTopon(Context context) {
        // Kept for the show methods, which pass it to AdUtils.init on every call.
        mContext = context;
        // Turns on SDK network logging and the integration check at every start.
        ATSDK.setNetworkLogDebug(true);
        ATSDK.integrationChecking(context.getApplicationContext());
        //设置渠道
        ATSDK.setChannel(mToponInfo.mLemonChannel);
        ATSDK.init(context, mToponInfo.mTpAppId, mToponInfo.mTpAppKey);

        AdUtils.init(context);
    }

    /**
     * 展示开屏广告
     */
    public static void showSplashAds(Context context, final AdListener.SplashScreenAdListener splashScreenAdListener) {

        // Requires init to have run first; mToponInfo is null before that.
        ATSplashAd.checkSplashDefaultConfigList(context, mToponInfo.mTpSplashId, null);



        // mASplashAd is assigned before loadAd or show runs, so the listener can refer to it.
        // context must be an Activity because of the casts.
        mASplashAd = new ATSplashAd(context, mToponInfo.mTpSplashId, new ATSplashAdListener() {
            @Override
            public void onAdLoaded(boolean load) {
                if (!load) {
                    ALog.e("展示开屏");
                    mASplashAd.show((Activity) context, ((Activity) context).findViewById(android.R.id.content));
                } else {
                    ALog.e("开屏加载超时");
                    splashScreenAdListener.onAdShowError(-1, "load false");
                }
            }

            @Override
            public void onAdLoadTimeout() {
                ALog.e("开屏加载超时");
                splashScreenAdListener.onAdShowError(-1, "time out");
            }

            @Override
            public void onNoAdError(AdError adError) {
                ALog.e("开屏加载失败 ： " + adError.getFullErrorInfo());
                splashScreenAdListener.onAdShowError(-1, adError.getFullErrorInfo());
            }

            @Override
            public void onAdShow(ATAdInfo entity) {
                splashScreenAdListener.onAdShowStart();
            }

            @Override
            public void onAdClick(ATAdInfo entity) {
                splashScreenAdListener.onAdClicked();
            }

            @Override
            public void onAdDismiss(ATAdInfo entity, ATSplashAdExtraInfo splashAdExtraInfo) {
                splashScreenAdListener.onAdShowEnd();
            }
        });

        Activity activity = (Activity) context;
        FrameLayout view = activity.findViewById(android.R.id.content);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        Map<String, Object> localExtras = new HashMap<>();
        // Passes the content view's layout-param width and height. These may be
        // ViewGroup.LayoutParams constants such as MATCH_PARENT rather than pixel sizes.
        localExtras.put("key_width", layoutParams.width);
        localExtras.put("key_height", layoutParams.height);
        mASplashAd.setLocalExtra(localExtras);


        // An ad already loaded by an earlier request is shown at once. Otherwise loadAd starts a
        // load, and the listener's onAdLoaded decides what follows.
        if (mASplashAd.isAdReady()) {
            mASplashAd.show(activity, activity.findViewById(android.R.id.content));
        } else {
            mASplashAd.loadAd();
        }

    }


    public static void onCreate(Context context, Bundle bundle) {

        // Each wrapper gets its unit id from mToponInfo. The BaseListener stored under this
        // class's name is the one loadFullScreen and loadRewardedAd look up by key.
        mBanner = new Banner(context, mToponInfo.mTpBannerId);
        mInterstitial = new Interstitial(context, mToponInfo.mTpInterId);
        mFullScreen = new FullScreen(context, mToponInfo.mTpFullId);
        mRewardedVideo = new RewardedVideo(context, mToponInfo.mTpVideoId);
        SupportAds.put(LemonApi.class.getName(), new BaseListener(mFullScreen, mRewardedVideo));

        //定时轮训展示banner
        mBannerThread = new Thread(new Runnable() {
            @Override
            public void run() {
                // View work is posted to the UI thread, so context must be an Activity. The thread
                // sleeps mBanner.getBannerInterval() between rounds for up to 9999 rounds, or until
                // onDestroy interrupts it.
                for (int i = 0; i < 9999; i++) {
                    ((Activity)context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showBanner();
                        }
                    });
                    try {
                        // The interval is read again on each round, so a change to the banner
                        // interval applies from the next sleep.
                        Thread.sleep(mBanner.getBannerInterval());
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        // An interrupt from onDestroy lands here during the sleep and ends the
                        // thread.
                        return;
                    }
                }
            }
        });
        mBannerThread.start();

        // The previous launch time is read before being overwritten, so the delayed reset below
        // can tell whether the last launch was on an earlier day.
        long lastLaunchTime = PreferencesUtils.getLong(context, "lastLaunchTime", 0);
        mLaunchTime = System.currentTimeMillis();
        PreferencesUtils.putLong(context, "lastLaunchTime", mLaunchTime);

        //定时轮询展示插屏 广告
        Thread showInterThread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // An interrupt here is only logged, and the loop starts early.
                    Thread.sleep(mInterStartTiming);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                ALog.e("等待了" + mInterStartTiming + "s结束,开始查询全屏次数:" + mInterShowCount);
                // Runs at most mInterShowCount rounds and stops early when the cooldown check
                // fails or the persisted daily count reaches the limit. Example: limit 3, stored
                // count 1. It shows and writes 2, sleeps, shows and writes 3, then reads 3, and 3
                // < 3 fails, so it breaks.
                for (int i = 0; i < mInterShowCount; i++) {
                    int fullShowCount = PreferencesUtils.getInt(context, "fullShowCount", 0);
                    boolean intervalShow = (System.currentTimeMillis() - mInterLastShowTime) > mInterIntervalTime;
                    ALog.e("展示定时全屏第" + (fullShowCount + 1) + "次 是不是当天:" + DateUtils.isToDay(lastLaunchTime) + " 是否展示:" + (fullShowCount < mInterShowCount) + (intervalShow ? " 距离上一次展示间隔超过间隔可以展示" : " 距离上一次展示间隔太短取消展示"));
                    if(intervalShow){
                        if (fullShowCount < mInterShowCount) {
                            // This loop shows the full-screen wrapper, not the MetaAdApi
                            // interstitial, and counts each show in the persisted fullShowCount.
                            LemonApi.mFullScreen.show();
                            PreferencesUtils.putInt(context, "fullShowCount", fullShowCount+1);
                            try {
                                Thread.sleep(mInterIntervalTime);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        } else {
                            break;
                        }
                    }else {
                        break;
                    }
                }
            }
        });

        Thread showRewardThread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(mRewardStartTiming);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // Works like the full-screen loop with the RewardShowCount key. The count is
                // written only after the interval sleep, so a show is not counted if the process
                // ends during that sleep.
                for (int i = 0; i < mRewardShowCount; i++) {
                    int rewardShowCount = PreferencesUtils.getInt(context, "RewardShowCount", 0);
                    boolean intervalShow = (System.currentTimeMillis() - mRewardLastShowTime) > mRewardIntervalTime;
                    ALog.e("展示定时激励第" + (rewardShowCount + 1) + "次 是不是当天:" + DateUtils.isToDay(lastLaunchTime) + " 是否展示:" + (rewardShowCount < mRewardShowCount) + (intervalShow ? " 距离上一次展示间隔超过间隔可以展示" : " 距离上一次展示间隔太短取消展示"));
                    if(intervalShow){
                        if (rewardShowCount < mRewardShowCount) {
                            showRewardedAd();
                            try {
                                Thread.sleep(mRewardIntervalTime);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            PreferencesUtils.putInt(context, "RewardShowCount", rewardShowCount+1);
                        } else {
                            break;
                        }
                    }else {
                        break;
                    }
                }
            }
        });

        //次日清空定时广告展示次数
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!DateUtils.isToDay(lastLaunchTime)) {
                    PreferencesUtils.putInt(context, "fullShowCount", 0);
                }
                if (!DateUtils.isToDay(lastLaunchTime)) {
                    PreferencesUtils.putInt(context, "RewardShowCount", 0);
                }
                showInterThread.start();
                showRewardThread.start();
            }
        }, 3000);

    }

    /**
     * Lifecycle hooks kept for the host; each one has an empty body.
     */
    public static void onStart(Context context) {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void onStop(Context context) {
    }

    public static void onDestroy(Context context) {
        // Interrupting wakes the banner thread from its sleep, and its catch block returns. Only
        // the banner thread is held in a field.
        if (mBannerThread != null) {
            mBannerThread.interrupt();
        }
    }

    public static void onRestart(Context context) {
    }

    public static void onTrimMemory(Context context, int level) {
    }

    public static void onWindowFocusChanged(Context context, boolean hasFocus) {
    }

    public static void onConfigurationChanged(Context context, Configuration configuration) {
    }

    public static void onNewIntent(Context context, Intent intent) {
    }
}
