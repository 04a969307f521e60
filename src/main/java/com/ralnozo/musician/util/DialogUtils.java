package com.ralnozo.musician.util;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.InputFilter;
import android.text.InputType;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ralnozo.music.pay.entity.PayType;
import com.ralnozo.musician.module.pay.ui.adapter.PayChooseAdapter;

import java.util.List;

/**
 * The app's dialogs. Confirm dialogs call onConfirm from their positive button and onCancel from
 * their negative button; closing one with back or a touch outside calls neither (a caller that
 * needs that sets its own OnCancelListener on the returned dialog).
 */
public class DialogUtils {

    public interface DialogOnClickListener {
        void onConfirm();

        void onCancel();
    }

    public interface ChoosePayTypePayListener {
        /**
         * @param fee             amount in cents (fen)
         * @param payTypePosition position of the chosen pay type in the list given to the dialog
         */
        void onPay(int fee, int payTypePosition);
    }

    private static final String CANCEL = "取消";
    private static final String CONFIRM = "确定";
    private static final String REFUNDING_HINT = "该订单有正在处理中的退换申请，";

    /**
     * Builds and shows a two-button dialog. A null title, cancel text or confirm text leaves the
     * title out or uses "取消"/"确定".
     */
    private static AlertDialog showConfirmDialog(Context context, String title, CharSequence message,
                                                 String cancelText, String confirmText,
                                                 final DialogOnClickListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        builder.setMessage(message);
        builder.setNegativeButton(TextUtils.isEmpty(cancelText) ? CANCEL : cancelText, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });
        builder.setPositiveButton(TextUtils.isEmpty(confirmText) ? CONFIRM : confirmText, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (listener != null) {
                    listener.onConfirm();
                }
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
        return dialog;
    }

    public static void showCommonDialog(Context context, String title, String message, String cancelText,
                                        String confirmText, DialogOnClickListener listener) {
        showConfirmDialog(context, title, message, cancelText, confirmText, listener);
    }

    /**
     * One-button notice; the button calls onConfirm. A null button text gives "知道了".
     */
    public static void showNoticeDialog(Context context, String title, String message, String buttonText,
                                        final DialogOnClickListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        builder.setMessage(message);
        builder.setPositiveButton(TextUtils.isEmpty(buttonText) ? "知道了" : buttonText, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (listener != null) {
                    listener.onConfirm();
                }
            }
        });
        builder.create().show();
    }

    /**
     * The withdraw rules, as the server wrote them.
     */
    public static void showDrawalsDialog(Context context, String rule) {
        new AlertDialog.Builder(context)
                .setTitle("提现规则")
                .setMessage(rule)
                .setPositiveButton("知道了", null)
                .create()
                .show();
    }

    public static void showCallPhone(Context context, DialogOnClickListener listener) {
        showConfirmDialog(context, null, "拨打客服电话 400-000-0000？", CANCEL, "呼叫", listener);
    }

    public static void showCancelOrderDialog(Context context, DialogOnClickListener listener) {
        showConfirmDialog(context, null, "确定要取消该订单吗？", "再想想", "取消订单", listener);
    }

    public static void showCancelCrowdOrderDialog(Context context, DialogOnClickListener listener) {
        showConfirmDialog(context, null, "取消后该订单的支持将失效，确定要取消订单吗？", "再想想", "取消订单", listener);
    }

    public static void showCancelExchangeRequest(Context context, DialogOnClickListener listener) {
        showConfirmDialog(context, null, "确定要撤销本次退换申请吗？", "再想想", "撤销申请", listener);
    }

    /**
     * isShowRefundingText adds a note that the order has an after-sales request in progress.
     */
    public static void showDeleteOrderDialog(Context context, boolean isShowRefundingText, DialogOnClickListener listener) {
        String message = "删除后订单将无法恢复，确定要删除该订单吗？";
        if (isShowRefundingText) {
            message = REFUNDING_HINT + message;
        }
        showConfirmDialog(context, null, message, CANCEL, "删除", listener);
    }

    /**
     * isShowRefundingText adds a note that the order has an after-sales request in progress.
     */
    public static void showConfirmOrderDialog(Context context, boolean isShowRefundingText, DialogOnClickListener listener) {
        String message = "请确认您已收到货品，确认收货后将无法申请退换。";
        if (isShowRefundingText) {
            message = REFUNDING_HINT + "确认收货后该申请将关闭。" + message;
        }
        showConfirmDialog(context, null, message, CANCEL, "确认收货", listener);
    }

    public static void showDeleteConsigneeDialog(Context context, DialogOnClickListener listener) {
        showConfirmDialog(context, null, "确定要删除该收货地址吗？", CANCEL, "删除", listener);
    }

    public static void showDeleteSongDialog(Context context, DialogOnClickListener listener) {
        showConfirmDialog(context, null, "确定要删除这首已下载的歌曲吗？", CANCEL, "删除", listener);
    }

    public static void showDeleteDownloadingSongDialog(Context context, DialogOnClickListener listener) {
        showConfirmDialog(context, null, "确定要删除该下载任务吗？", CANCEL, "删除", listener);
    }

    public static void showDeleteALLSongDialog(Context context, DialogOnClickListener listener) {
        showConfirmDialog(context, null, "确定要清空全部未完成的下载任务吗？", CANCEL, "清空", listener);
    }

    /**
     * Asked before a download on mobile data when mobile downloads are off: confirm downloads
     * now on mobile data (it switches the allow_mobile_download setting on, which the download
     * service checks), cancel leaves the download waiting for Wi-Fi.
     */
    public static void showDownloadSelectNetworkDialog(Context context, final DialogOnClickListener listener) {
        showConfirmDialog(context, "当前为移动网络", "使用流量下载会消耗您的数据流量，也可以等连接WiFi后再下载。", "WiFi下再下载", "流量下载",
                new DialogOnClickListener() {
                    @Override
                    public void onConfirm() {
                        SettingUtils.setAllowMobileDownload(true);
                        listener.onConfirm();
                    }

                    @Override
                    public void onCancel() {
                        listener.onCancel();
                    }
                });
    }

    /**
     * Asked before starting downloads on mobile data when mobile downloads are allowed.
     */
    public static void showOnMobileDownload(Context context, DialogOnClickListener listener) {
        showConfirmDialog(context, null, "当前为移动网络，继续下载将消耗数据流量，是否继续？", CANCEL, "继续下载", listener);
    }

    /**
     * Asked before playing on mobile data when mobile playback is off: confirm switches the
     * allow_mobile_play setting on (the play path checks it again) before calling onConfirm.
     */
    public static Dialog showPlayMobileSwitchDialog(Context context, final DialogOnClickListener listener) {
        return showConfirmDialog(context, "当前为移动网络", "继续播放将消耗您的数据流量，是否继续？", CANCEL, "继续播放",
                new DialogOnClickListener() {
                    @Override
                    public void onConfirm() {
                        SettingUtils.setAllowMobilePlay(true);
                        listener.onConfirm();
                    }

                    @Override
                    public void onCancel() {
                        listener.onCancel();
                    }
                });
    }

    public static void showInComeDialog(Context context, DialogOnClickListener listener) {
        showConfirmDialog(context, null, "开通赞赏后即可收到粉丝的赞赏收入，是否现在去开通？", CANCEL, "去开通", listener);
    }

    public static void showLogoutDialog(Context context, DialogOnClickListener listener) {
        showConfirmDialog(context, null, "确定要退出当前账号吗？", CANCEL, "退出登录", listener);
    }

    public static void showLocationSecretyDialog(Context context, DialogOnClickListener listener) {
        showConfirmDialog(context, "定位服务未开启", "开启系统定位服务后，可以为您推荐所在城市的演出。", CANCEL, "去设置", listener);
    }

    /**
     * Offers to switch the show list to the located city.
     */
    public static void showChangeCityDialog(Context context, String cityName, DialogOnClickListener listener) {
        showConfirmDialog(context, null, "定位显示您在" + cityName + "，是否切换到" + cityName + "？", CANCEL, "切换", listener);
    }

    /**
     * Warns that the show takes place in another city than the located one.
     */
    public static void showCityIsDifferentDialog(Context context, String cityName, DialogOnClickListener listener) {
        showConfirmDialog(context, null, "该演出在" + cityName + "举办，与您当前所在城市不同，是否继续购票？", CANCEL, "继续购票", listener);
    }

    private static int dp(Context context, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    private static TextView newText(Context context, CharSequence text, float sizeSp, int color) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        tv.setTextColor(color);
        tv.setGravity(Gravity.CENTER_HORIZONTAL);
        return tv;
    }

    /**
     * The pay-type chooser: the amount, a countdown while allowTime (milliseconds) is above 0,
     * and the pay types with the first one chosen. "确认支付" hands the price (cents) and the
     * chosen position to the listener. When the countdown runs out the dialog closes.
     */
    public static void showPayChooseDialog(Context context, String title, List<PayType> payTypes, String desc,
                                           String goodsName, final int price, long allowTime,
                                           final ChoosePayTypePayListener listener) {
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        int padding = dp(context, 16);
        content.setPadding(padding, padding, padding, 0);

        if (!TextUtils.isEmpty(goodsName)) {
            content.addView(newText(context, goodsName, 14, Color.GRAY));
        }
        content.addView(newText(context, "¥" + StringUtils.formatPrice(price), 24, Color.BLACK));
        if (!TextUtils.isEmpty(desc)) {
            content.addView(newText(context, desc, 12, Color.GRAY));
        }
        final TextView countDownView;
        if (allowTime > 0) {
            countDownView = newText(context, "", 12, Color.RED);
            content.addView(countDownView);
        } else {
            countDownView = null;
        }

        final PayChooseAdapter adapter = new PayChooseAdapter(context, payTypes, true);
        ListView listView = new ListView(context);
        listView.setAdapter(adapter);
        listView.setDivider(null);
        content.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        final AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(TextUtils.isEmpty(title) ? "选择支付方式" : title)
                .setView(content)
                .setNegativeButton(CANCEL, null)
                .setPositiveButton("确认支付", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        if (listener != null) {
                            listener.onPay(price, adapter.getChoosePosition());
                        }
                    }
                })
                .create();

        if (countDownView != null) {
            final CountDownTimer timer = new CountDownTimer(allowTime, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    countDownView.setText("请在 " + FmtUtils.fmtCountDown(millisUntilFinished) + " 内完成支付");
                }

                @Override
                public void onFinish() {
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
            };
            countDownView.setText("请在 " + FmtUtils.fmtCountDown(allowTime) + " 内完成支付");
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface d) {
                    timer.cancel();
                }
            });
            timer.start();
        }
        dialog.show();
    }

    /**
     * Asks for an amount in yuan between min and max with at most decimalDigits decimals, then
     * opens the pay-type chooser for it in cents. A missing or out-of-range amount keeps the
     * dialog open with a toast.
     */
    public static void showCustomPayDialog(final Context context, String title, String inputTitleBlack,
                                           String inputTitle, String inputHint, final float min, final float max,
                                           final int decimalDigits, String confirmText, final String payTitle,
                                           final List<PayType> payTypes, final String payDesc, final String goodsName,
                                           final ChoosePayTypePayListener listener) {
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        int padding = dp(context, 16);
        content.setPadding(padding, padding, padding, 0);

        SpannableStringBuilder label = new SpannableStringBuilder();
        if (!TextUtils.isEmpty(inputTitleBlack)) {
            label.append(inputTitleBlack);
            label.setSpan(new ForegroundColorSpan(Color.BLACK), 0, label.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (!TextUtils.isEmpty(inputTitle)) {
            int start = label.length();
            label.append(inputTitle);
            label.setSpan(new ForegroundColorSpan(Color.GRAY), start, label.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (label.length() > 0) {
            TextView labelView = newText(context, label, 14, Color.BLACK);
            labelView.setGravity(Gravity.START);
            content.addView(labelView);
        }

        final EditText input = new EditText(context);
        input.setHint(inputHint);
        input.setSingleLine(true);
        input.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        input.setFilters(new InputFilter[]{new DecimalDigitsFilter(decimalDigits)});
        content.addView(input, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        final AlertDialog dialog = builder.setView(content)
                .setNegativeButton(CANCEL, null)
                .setPositiveButton(TextUtils.isEmpty(confirmText) ? CONFIRM : confirmText, null)
                .create();
        dialog.show();
        // Set after show so that a wrong amount does not close the dialog.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int fee = parseFee(input.getText().toString(), min, max);
                if (fee < 0) {
                    ToastUtils.showShortToast(context, "请输入" + StringUtils.formatPrice((double) min) + "~"
                            + StringUtils.formatPrice((double) max) + "元之间的金额");
                    return;
                }
                KeyboardUtils.hideSoftInput(input);
                dialog.dismiss();
                showPayChooseDialog(context, payTitle, payTypes, payDesc, goodsName, fee, 0L, listener);
            }
        });
    }

    /**
     * The amount in cents when text is a number of yuan within [min, max], else -1.
     */
    private static int parseFee(String text, float min, float max) {
        if (TextUtils.isEmpty(text)) {
            return -1;
        }
        double yuan;
        try {
            yuan = Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
        if (yuan < min || yuan > max || yuan <= 0) {
            return -1;
        }
        return (int) Math.round(yuan * 100);
    }

    /**
     * Refuses input that would leave more than the given number of digits after the point.
     */
    private static class DecimalDigitsFilter implements InputFilter {
        private final int mDigits;

        DecimalDigitsFilter(int digits) {
            mDigits = digits;
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                    + dest.subSequence(dend, dest.length());
            int point = result.indexOf('.');
            if (point >= 0 && result.length() - point - 1 > mDigits) {
                return "";
            }
            return null;
        }
    }
}
