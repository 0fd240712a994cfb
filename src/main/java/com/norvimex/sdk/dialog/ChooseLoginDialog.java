/*
 * Shows a dialog where the user picks Facebook or Google login, gated by an agreement checkbox.
 * One shared instance comes from me(); the caller sets the static listener with setClickListener
 * and then calls show(fragmentManager). onCreateView picks a portrait or landscape layout from the
 * SDK activity's orientation, sizes the window, sets the agreement text by SDK locale and ticks
 * the box. A button tap with the box unticked is reported as a login failure and the dialog stays
 * open; otherwise the tap goes to the listener and the dialog is dismissed.
 */
package com.norvimex.sdk.dialog;

import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.TextView;

import com.norvimex.sdk.EgmSDK;
import com.norvimex.sdk.R;
import com.norvimex.sdk.constant.EgmSDKConstant;
import com.norvimex.sdk.constant.ResponseCode;
import com.norvimex.sdk.dialog.listener.IClickListener;
import com.norvimex.sdk.handle.UserHandle;
import com.norvimex.sdk.service.third.manager.FaceBookAuthManager;
import com.norvimex.sdk.util.ToastUtil;

/**
 * @name ChooseLoginDialog
 * @description 登陆选择框
 */
public class ChooseLoginDialog extends DialogFragment implements View.OnClickListener {

    /**
     * Must be set through setClickListener before either login button is tapped, because onClick
     * calls it without a null check. Shared by every instance, so a dialog that the system
     * recreates (after a rotation) uses the listener set on me().
     */
    protected static IClickListener _clickListener;

    /**
     * Assigned in onCreateView, which is also where the button listeners are attached, so onClick
     * always finds it set.
     */
    private CheckBox _checkbox;

    // 单例模式常量实现
    private enum ChooseLoginDialogSingleton {

        INSTANCE;

        /**
         * Built when the enum is first initialized, which happens on the first me() call; JVM
         * class initialization makes that creation happen once, even across threads.
         */
        private ChooseLoginDialog instance = new ChooseLoginDialog();

    }

    public ChooseLoginDialog() {

        // Gives the fragment an empty, non-null arguments bundle at construction, before it can be
        // added to a FragmentManager.
        setArguments(new Bundle());

    }

    public static ChooseLoginDialog me() {

        return ChooseLoginDialogSingleton.INSTANCE.instance;

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void onClick(View v) {

        // The box is ticked on every onCreateView, so this branch is reached only when the user
        // has unticked it; returning here skips both the listener and dismiss.
        if (!_checkbox.isChecked()) {

            ToastUtil.showLong("未选中[用户协议]");

            UserHandle.onLoginFail(ResponseCode.User.UN_SELECT_PRIVACY_POLICY_VALUE);

            return;

        }

        // The listener gets the tapped view so it can branch on its id, tv_Facebook or tv_Google;
        // it runs before dismiss.
        _clickListener.onClick(v);

        dismiss();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Runs each time the view is created, so the Facebook manager is initialized before the
        // Facebook button can be tapped.
        FaceBookAuthManager.me().init();
        // 根据Activity的方向，使用对应方向的Dialog
        boolean isPort = EgmSDK.me().getActivity().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;

        // Both layouts must contain tv_Facebook, tv_Google and checkbox, because the lookups below
        // are used without null checks.
        int layoutResourceId = isPort ? R.layout.dialog_choose_login_portrait : R.layout.dialog_choose_login_landscape;

        // A window feature must be requested before the dialog's content is set, and
        // DialogFragment sets the returned view as content only after onCreateView.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

        Window window = getDialog().getWindow();

        // The parent supplies layout params, but attachToRoot is false because DialogFragment adds
        // the returned view itself.
        View view = inflater.inflate(layoutResourceId, window.findViewById(android.R.id.content), false);

        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Full screen width, with height following the inflated content.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        window.setGravity(Gravity.CENTER);

        window.setWindowAnimations(R.style.animTranslateBottom);

        TextView facebookBtn = view.findViewById(R.id.tv_Facebook);

        TextView googleBtn = view.findViewById(R.id.tv_Google);

        _checkbox = view.findViewById(R.id.checkbox);

        int policyTextId;

        // 根据SDK语言选择协议文本：0 简体中文，1 繁体中文，其余英文
        switch (EgmSDK.me().getLocale()) {

            case EgmSDKConstant.Locale.SIMPLIFIED_CHINESE:
                policyTextId = R.string.policyText_zh_cn;
                break;

            case EgmSDKConstant.Locale.TRADITIONAL_CHINESE:
                policyTextId = R.string.policyText_zh_tw;
                break;

            default:
                policyTextId = R.string.policyText_en;
                break;

        }

        _checkbox.setText(policyTextId);

        // The view is inflated anew each time, so the agreement defaults to accepted on every
        // showing.
        if (!_checkbox.isChecked()) {

            _checkbox.setChecked(true);

        }

        facebookBtn.setOnClickListener(this);

        googleBtn.setOnClickListener(this);

        return view;

    }

    public void setClickListener(IClickListener clickListener) {

        _clickListener = clickListener;

    }

    public void show(FragmentManager fragmentManager) {

        // Adds the dialog under the tag "dialog".
        show(fragmentManager, "dialog");

    }

}
