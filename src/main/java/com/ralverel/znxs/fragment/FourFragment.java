/*
 * Fills a profile-style screen with text read from the shared FirstActivity.config map, and wires
 * six buttons and an icon card to actions that read more values from that same map. Taps either
 * launch another activity (a share chooser, the download screen, view intents for configured
 * links) or open a contact bottom sheet. The sheet path runs showServiceDialog, then setupSheet
 * once the dialog is shown, then openQqChat or copyWechatNumber, and each of those dismisses the
 * sheet first. Every lookup goes straight to the static config map, so it must be filled before
 * onInitView runs.
 */
package com.ralverel.znxs.fragment;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.ralverel.znxs.DownActivity;
import com.ralverel.znxs.FirstActivity;
import com.ralverel.znxs.R;
import com.ralverel.znxs.base.BaseFragment;
import com.ralverel.znxs.databinding.DialogTextBinding;
import com.ralverel.znxs.databinding.FragmentFourBinding;

import java.util.Objects;

import utils.UiUtils;

public class FourFragment extends BaseFragment<FragmentFourBinding> {
    /**
     * lazyLoad has no work here; all content is set up once in onInitView.
     */
    @Override
    public void lazyLoad() {

    }

    @SuppressLint({"UseCompatLoadingForDrawables", "SetTextI18n", "ResourceAsColor"})
    @Override
    public void onInitView(Bundle savedInstanceState, FragmentFourBinding binding, FragmentActivity activity) {
        // Seven labels are filled from seven distinct config keys, so a renamed key here has to
        // match the key in the config source.
        UiUtils.setConfigText(FirstActivity.config, "界面四标题", binding.title);
        UiUtils.setConfigText(FirstActivity.config, "界面四副标题", binding.subtitle);
        UiUtils.setConfigText(FirstActivity.config, "界面四文字一", binding.name);
        UiUtils.setConfigText(FirstActivity.config, "界面四文字二", binding.content);
        UiUtils.setConfigText(FirstActivity.config, "界面四文字三", binding.size);
        UiUtils.setConfigText(FirstActivity.config, "界面四远程一", binding.fourText);
        UiUtils.setConfigText(FirstActivity.config, "界面四远程二", binding.fiveText);
        // The top card gets 18 on only its first two corner values, while the lower card gets 36
        // on all four.
        UiUtils.setRoundCorners(context, binding.cardOne, 18, 18, 0, 0);
        UiUtils.setRoundCorners(context, binding.cardTwo, 36, 36, 36, 36);
        // Button six and the icon card below both launch the same plain-text share chooser built
        // from one config key.
        binding.six.setOnClickListener(this::shareAppText);
        binding.one.setOnClickListener(this::startDownloadActivity);
        binding.two.setOnClickListener(this::openGroupLinkInternal);
        binding.three.setOnClickListener(this::showServiceDialog);
        binding.four.setOnClickListener(this::openRemoteLinkOne);
        binding.five.setOnClickListener(this::openRemoteLinkTwo);
        binding.iconCard.setOnClickListener(v -> {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_TEXT, String.valueOf(FirstActivity.config.get("分享内容")));
            intent.setType("text/plain");
            startActivity(Intent.createChooser(intent, "分享到"));
        });
    }

    /**
     * Wraps a plain-text ACTION_SEND in a chooser so the user picks the target app; String.valueOf
     * turns a missing config value into the text "null" instead of throwing.
     */
    private void shareAppText(View view) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT, String.valueOf(FirstActivity.config.get("分享内容")));
        intent.setType("text/plain");
        startActivity(Intent.createChooser(intent, "分享到"));
    }

    private void startDownloadActivity(View view) {
        startActivity(new Intent(context, DownActivity.class));
    }

    /**
     * Opens the configured group link with ACTION_VIEW; if no app handles the URI, startActivity
     * throws ActivityNotFoundException, which the catch logs, so the tap then does nothing.
     */
    private void openGroupLinkInternal(View view) {
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(String.valueOf(FirstActivity.config.get("群KEY"))));
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The content is inflated and attached before show, and the expand logic is put off to the
     * show listener, where the dialog's sheet container can be looked up.
     */
    private void showServiceDialog(View view) {
        final DialogTextBinding sheetBinding = DialogTextBinding.inflate(LayoutInflater.from(context));
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(context, R.style.NoBackGroundDialog);
        bottomSheetDialog.setContentView(sheetBinding.getRoot());
        bottomSheetDialog.setOnShowListener(di -> setupSheet(bottomSheetDialog, sheetBinding, di));
        bottomSheetDialog.show();
        bottomSheetDialog.getWindow().setWindowAnimations(R.style.PopWindowAnimStyle);
        UiUtils.setRoundCorners(context, sheetBinding.getRoot(), 36, 36, 0, 0);
        sheetBinding.title.setText("联系客服");
        // Both contact values are joined straight from the config map, so a missing key shows as
        // "null" in the text.
        sheetBinding.subTitle.setText("客服QQ：" + FirstActivity.config.get("客服QQ") + "\n\n客服电报：" + FirstActivity.config.get("客服微信"));
        sheetBinding.button1.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.one)));
        sheetBinding.button1.setText("联系QQ");
        sheetBinding.button1.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.white)));
        // Each button closes the sheet before it acts, so the dialog does not stay open behind the
        // launched app or the toast.
        sheetBinding.button1.setOnClickListener(v -> openQqChat(bottomSheetDialog, v));
        sheetBinding.button2.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.one)));
        sheetBinding.button2.setText("联系电报");
        sheetBinding.button2.setOnClickListener(v -> copyWechatNumber(bottomSheetDialog, v));
    }

    /**
     * Runs from the show listener: it forces the sheet fully open instead of peeking and ties the
     * handle line's width to the drag offset.
     */
    private void setupSheet(BottomSheetDialog bottomSheetDialog, DialogTextBinding sheetBinding, DialogInterface di) {
        // requireNonNull throws if the dialog has no design_bottom_sheet container, the view that
        // BottomSheetDialog wraps around the content.
        BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(Objects.requireNonNull(bottomSheetDialog.findViewById(R.id.design_bottom_sheet)));
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        behavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View view, int newState) {
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                // Widen the handle line as the sheet is dragged
                ViewGroup.LayoutParams layoutParams = sheetBinding.line.getLayoutParams();
                // slideOffset runs from -1 (hidden) through 0 (collapsed) to 1 (expanded), so the
                // width is 0dp, 40dp and 80dp at those points; at 0.5 it is 40 × 1.5 = 60dp.
                layoutParams.width = UiUtils.dp2px(context, 40.0f * (slideOffset + 1.0f));
                sheetBinding.line.setLayoutParams(layoutParams);
            }
        });
    }

    /**
     * Builds a chat deep link with the configured customer-service number as its uin parameter and
     * opens it with ACTION_VIEW.
     */
    private void openQqChat(BottomSheetDialog bottomSheetDialog, View view) {
        bottomSheetDialog.dismiss();
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=" + FirstActivity.config.get("客服QQ") + "&version=1")));
    }

    private void copyWechatNumber(BottomSheetDialog bottomSheetDialog, View view) {
        bottomSheetDialog.dismiss();
        // Copies the configured contact ID to the clipboard under the label "clipboard" and
        // confirms with a toast shown after the sheet is gone.
        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setPrimaryClip(ClipData.newPlainText("clipboard", String.valueOf(FirstActivity.config.get("客服微信"))));
        Toast.makeText(context, "已复制电报号，请前往电报添加客服", Toast.LENGTH_SHORT).show();
    }

    /**
     * Same pattern as openGroupLinkInternal with a different config key; a failed launch is only
     * logged.
     */
    private void openRemoteLinkOne(View view) {
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(String.valueOf(FirstActivity.config.get("界面四远程一网址"))));
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same as openRemoteLinkOne but for the second remote link key.
     */
    private void openRemoteLinkTwo(View view) {
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(String.valueOf(FirstActivity.config.get("界面四远程二网址"))));
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets a two-stop gradient running from top-left to bottom-right; Color.parseColor throws
     * IllegalArgumentException for a string it cannot parse.
     */
    private void setGradientDrawable(View view, String startColor, String endColor) {
        view.setBackground(new GradientDrawable(GradientDrawable.Orientation.TL_BR, new int[]{Color.parseColor(startColor), Color.parseColor(endColor)}));
    }
}
