/*
 * Shows a red-packet dialog for one merchant entry: logo, title, description, and a button image
 * that either counts down from 9 to 0 before it can be tapped or is tappable at once. A Timer
 * ticks once a second on its own thread and posts the remaining count to mHandler, which swaps the
 * digit image and at 0 enables opening and the close button. Tapping the button while logged in
 * starts a repeating flip and sends the open request through RedPacketHelper; the reply returns to
 * the same handler as message 1, which stops the flip and either opens the claimed-detail screen
 * or shows the empty state. The owner hears results through GetSuccedInterface.
 */
package com.ralnevio.linchengguiyang.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralnevio.linchengguiyang.R;
import com.ralnevio.linchengguiyang.activity.LoginActivity;
import com.ralnevio.linchengguiyang.activity.RedPacketGetDetailActivity;
import com.ralnevio.linchengguiyang.activity.RedPacketNotGetDetailActivity;
import com.ralnevio.linchengguiyang.base.BaseActivity;
import com.ralnevio.linchengguiyang.base.BaseFragment;
import com.ralnevio.linchengguiyang.core.manager.BitmapManager;
import com.ralnevio.linchengguiyang.core.utils.OLog;
import com.ralnevio.linchengguiyang.data.LoginBean;
import com.ralnevio.linchengguiyang.data.helper.NetStatus;
import com.ralnevio.linchengguiyang.data.helper.RedPacketHelper;
import com.ralnevio.linchengguiyang.data.red.RedPlannedEntity;
import com.ralnevio.linchengguiyang.data.red.RedReadEntity;
import com.ralnevio.linchengguiyang.utils.RotateAnimation;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

public class RedPacketDialog extends Dialog implements View.OnClickListener,RotateAnimation.InterpolatedTimeListener {
    private RotateAnimation rotateAnimatin = null;
    private BitmapManager mImageLoader = new BitmapManager();
    private ImageView timeCountIv;          //倒计时或拆红包
    private ImageView colseRedIv;           //关闭x
    private ImageView shopHeadIv;           //商户图标
    private TextView shopNameTv;        //商户名称
    private TextView shopDesTv;         //商户当前红包是干嘛的
    private TextView lookAtAllTv;       //查看所有的红包领取
    private LinearLayout haveRedLayout, noRedLayout;        //有红包和无红包的布局
    private TextView redNoTitleTv;

    /**
     * Pivot of the flip, recomputed from the button's current size before each flip.
     */
    private float cX;
    private float cY;
    /**
     * Starts at 10 and the first tick decrements before posting, so the digits 9 to 1 show for a
     * second each and 0 arrives after ten seconds.
     */
    private int reClen = 10;                //默认时间，然后-1
    /**
     * Keeps the flip chain going; set to false when the open reply arrives.
     */
    private boolean isRotate = true;            //翻转开关
    /**
     * Also decides whose preferences onClick reads: the activity's when false, the fragment's when
     * true.
     */
    private boolean isRockonTime = true;        //计时是否开启
    /**
     * Set when an open request is sent, not on success; it gates the look-at-all link.
     */
    private boolean isOpenRed = false;          //是否已经拆红包

    private GetSuccedInterface mRedSuccedListener;
    private RedPlannedEntity plannedEntity;

    private Context mContext;
    /**
     * A cancelled java.util.Timer cannot be scheduled again, so each dialog runs its countdown
     * once.
     */
    private Timer mTimer = new Timer();
    private LoginBean mLoginBean;
    private BaseActivity mActivity;
    private BaseFragment mFragment;

    /**
     * The no-argument Handler binds to the looper of the thread that builds the dialog, so timer
     * ticks and network replies are handled there, where views may be changed.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // arg1 is the count the tick left, read when it was posted. 9 to 1 show a
                    // digit, 0 enables opening, and other values are ignored.
                    switch (msg.arg1) {
                        case 9:
                            timeCountIv.setImageResource(R.drawable.cs_redpacket_time_9);
                            break;
                        case 8:
                            timeCountIv.setImageResource(R.drawable.cs_redpacket_time_8);
                            break;
                        case 7:
                            timeCountIv.setImageResource(R.drawable.cs_redpacket_time_7);
                            break;
                        case 6:
                            timeCountIv.setImageResource(R.drawable.cs_redpacket_time_6);
                            break;
                        case 5:
                            timeCountIv.setImageResource(R.drawable.cs_redpacket_time_5);
                            break;
                        case 4:
                            timeCountIv.setImageResource(R.drawable.cs_redpacket_time_4);
                            break;
                        case 3:
                            timeCountIv.setImageResource(R.drawable.cs_redpacket_time_3);
                            break;
                        case 2:
                            timeCountIv.setImageResource(R.drawable.cs_redpacket_time_2);
                            break;
                        case 1:
                            timeCountIv.setImageResource(R.drawable.cs_redpacket_time_1);
                            break;
                        case 0:
                            timeCountIv.setImageResource(R.drawable.cs_redpacket_opean_bg);
                            colseRedIv.setVisibility(View.VISIBLE);
                            timeCountIv.setClickable(true);
                            // Stopping the timer here keeps reClen from going below zero; further
                            // ticks would fall to the default branch.
                            mTimer.cancel();
                            break;
                        default:
                            break;
                    }
                    break;
                case 1:/**请求拆开回调*/
                    // The reply can arrive while the countdown is still running, so the timer is
                    // stopped here too; clearing isRotate ends the flip chain at its next halfway
                    // point.
                    mTimer.cancel();
                    isRotate = false;
                    NetStatus status = (NetStatus) msg.obj;
                    if ("500".equals(status.info)) {//成功拆开
                        mRedSuccedListener.getRedSuccedListener(true);
                        toIntentActivity(0);
                    } else if ("504".equals(status.info)) {
                        timeCountIv.setImageResource(R.drawable.cs_redpacket_time_no);
                        timeCountIv.setClickable(false);
                        noRedLayout.setVisibility(View.VISIBLE);
                        lookAtAllTv.setVisibility(View.VISIBLE);
                        haveRedLayout.setVisibility(View.GONE);
                        mRedSuccedListener.getRedSuccedListener(true);
                    } else if ("505".equals(status.info)) {
                        mRedSuccedListener.getRedSuccedListener(true);
                        toIntentActivity(0);
                    } else {
                        // If the body doesn't parse or lacks "msg", the empty state still shows and
                        // the listener is still called; only the title text is missing.
                        JSONObject object = null;
                        String infoMsg = null;
                        try {
                            object = new JSONObject(status.json);
                            infoMsg = object.getString("msg");
                            OLog.d("TAG", "msg: " + infoMsg);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        timeCountIv.setImageResource(R.drawable.cs_redpacket_time_no);
                        timeCountIv.setClickable(false);
                        noRedLayout.setVisibility(View.VISIBLE);
                        if ("506".equals(status.info)) {
                            // infoMsg stays null when parsing failed, so the title is then set to
                            // null.
                            redNoTitleTv.setText(infoMsg);
                        }
                        lookAtAllTv.setVisibility(View.VISIBLE);
                        haveRedLayout.setVisibility(View.GONE);
                        mRedSuccedListener.getRedSuccedListener(true);
                    }
                    break;
            }
        }
    };

    private RedPacketDialog(Context context) {
        super(context);
        mContext = context;
    }

    /**
     * Copies the fields of a RedReadEntity into a RedPlannedEntity so onCreate and the open
     * request read a single type; the caller chooses whether the countdown runs.
     */
    public RedPacketDialog(Context context, int theme, BaseActivity activity,
                           RedReadEntity redEntity, boolean isRockonTime) {
        super(context, theme);
        mContext = context;
        mActivity = activity;
        if (redEntity != null) {
            plannedEntity = new RedPlannedEntity();
            plannedEntity.id = redEntity.id;
            plannedEntity.actual_count = redEntity.actual_count;
            plannedEntity.company_id = redEntity.company_id;
            plannedEntity.description = redEntity.description;
            plannedEntity.get_flag = redEntity.get_flag;
            plannedEntity.id = redEntity.id;
            plannedEntity.left_time = redEntity.left_time;
            plannedEntity.logo = redEntity.logo;
            plannedEntity.picture = redEntity.picture;
            plannedEntity.share_flag = redEntity.share_flag;
            plannedEntity.title = redEntity.title;
            plannedEntity.total_count = redEntity.total_count;
            plannedEntity.total_money = redEntity.total_money;
        }
        this.isRockonTime = isRockonTime;
    }

    /**
     * Leaves isRockonTime at its default true, so dialogs built from a fragment always count down,
     * and onClick reads the fragment's preferences to match.
     */
    public RedPacketDialog(Context context, int theme, BaseFragment fragment,
                           RedPlannedEntity plannedEntity) {
        super(context, theme);
        mContext = context;
        mFragment = fragment;
        this.plannedEntity = plannedEntity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cs_redpacket_open_layout);
        // The back key cannot close the dialog; only the close button or the reply paths dismiss
        // it.
        setCancelable(false);
        noRedLayout = (LinearLayout) findViewById(R.id.no_red_layout);
        haveRedLayout = (LinearLayout) findViewById(R.id.have_red_layout);
        colseRedIv = (ImageView) findViewById(R.id.redpacket_colse);
        shopHeadIv = (ImageView) findViewById(R.id.shop_head_iv);
        shopNameTv = (TextView) findViewById(R.id.shop_name_tv);
        shopDesTv = (TextView) findViewById(R.id.shop_des_tv);
        timeCountIv = (ImageView) findViewById(R.id.time_count_iv);
        lookAtAllTv = (TextView) findViewById(R.id.look_at_all);
        redNoTitleTv = (TextView) findViewById(R.id.red_no_title_tv);

        colseRedIv.setOnClickListener(this);
        timeCountIv.setOnClickListener(this);
        lookAtAllTv.setOnClickListener(this);

        mImageLoader.display(shopHeadIv, plannedEntity.logo);
        if (!TextUtils.isEmpty(plannedEntity.title)) {
            shopNameTv.setText(plannedEntity.title);
        }
        if (!TextUtils.isEmpty(plannedEntity.description)) {
            shopDesTv.setText(plannedEntity.description);
        }
        // The first tick comes after 1000 ms, then one every 1000 ms.
        if (isRockonTime) {
            timeCountIv.setClickable(false);
            mTimer.schedule(task, 1000, 1000);
        } else {
            // Without a countdown the close button and the open image appear at once.
            colseRedIv.setVisibility(View.VISIBLE);
            timeCountIv.setClickable(true);
            timeCountIv.setImageResource(R.drawable.cs_redpacket_opean_bg);
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.redpacket_colse://点击关闭
                mTimer.cancel();
                dismiss();
                break;
            case R.id.time_count_iv:
                // The image changes before the login check, so it also stays changed when the
                // login screen opens.
                timeCountIv.setImageResource(R.drawable.cs_redpacket_rota);
                // Pairs with the constructors: the activity constructor is the one that can turn
                // the countdown off.
                if (!isRockonTime) {
                    mLoginBean = (LoginBean) mActivity.mUserPreference.getObject("APP_USER_KEY");
                } else {
                    mLoginBean = (LoginBean) mFragment.mUserPreference.getObject("APP_USER_KEY");
                }

                // A missing user or empty id opens the login screen and leaves the dialog open.
                if (mLoginBean == null || TextUtils.isEmpty(mLoginBean.id)) {
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    mContext.startActivity(intent);
                } else {

                    isOpenRed = true;
                    // Starts the flip chain; interpolatedTime keeps starting new flips until the
                    // reply clears isRotate.
                    setRotateAnimation();
                    RedPacketHelper.getLuckMoneyGet(mContext, plannedEntity.id, mLoginBean.id, mHandler);
                }

                break;
            case R.id.look_at_all:          //点击查看其他人领取情况
                // Before any open request was sent this click is ignored.
                if (isOpenRed) {
                    toIntentActivity(1);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 关闭对话框并跳转到红包详情
     *
     * @param type 0：已领取 1：未领取
     */
    private void toIntentActivity(int type) {
        // The dialog is dismissed first, then the detail screen is started with the red-packet id.
        dismiss();
        Intent intent = new Intent();
        if (type == 0) {//已领取
            intent.setClass(mContext, RedPacketGetDetailActivity.class);
            intent.putExtra("id", plannedEntity.id);
        } else if (type == 1) {//未领取
            intent.setClass(mContext, RedPacketNotGetDetailActivity.class);
            intent.putExtra("id", plannedEntity.id);
        }
        mContext.startActivity(intent);
    }

    @Override
    public void interpolatedTime(float interpolatedTime) {
        // Once a flip passes its halfway point while isRotate is true, a new flip is started on
        // the same view, so the button keeps turning until the reply.
        if (interpolatedTime > 0.5 && isRotate) {//翻转图片
            setRotateAnimation();
        }
    }

    private void setRotateAnimation() {
        cX = timeCountIv.getWidth() / 2.0F;
        cY = timeCountIv.getHeight() / 2.0F;
        rotateAnimatin = new RotateAnimation(cX, cY, false);
        rotateAnimatin.setInterpolatedTimeListener(this);
        rotateAnimatin.setFillAfter(true);
        timeCountIv.startAnimation(rotateAnimatin);
    }

    /**
     * Runs on the Timer's thread; it only updates the counter and posts it, leaving all view
     * changes to mHandler.
     */
    TimerTask task = new TimerTask() {
        @Override
        public void run() {
            // Example: the first tick turns 10 into 9 and posts 9; the tenth posts 0.
            reClen--;
            mHandler.obtainMessage(0, reClen, 0).sendToTarget();
        }
    };

    /**
     * The handler calls this listener without a null check, so it has to be set before any open
     * reply arrives.
     */
    public void setRedSuccedListener(GetSuccedInterface listener) {
        mRedSuccedListener = listener;
    }

    public interface GetSuccedInterface {
        public void getRedSuccedListener(boolean isSucceed);
    }
}
