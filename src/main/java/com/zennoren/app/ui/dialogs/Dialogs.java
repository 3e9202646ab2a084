/*
 * Builds and shows the app's share intents and alert dialogs from static helpers on a class that
 * cannot be instantiated. Sharing sends the title and URL as plain text. When an image URL is
 * given and the network check passes, the image is loaded first, and mail apps found on the device
 * get an extra intent that carries the image saved as a PNG in the external cache. A failed load,
 * or a skipped one, falls back to the plain text share. The alert helpers read strings from
 * resources and pass them to a few private builders: framework buttons on AlertDialog, or an
 * inflated layout with up to three clickable text views, with themes chosen through getTheme.
 */
package com.zennoren.app.ui.dialogs;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.LabeledIntent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.zennoren.app.R;
import com.zennoren.app.fcm.data.MCPushMessage;
import com.zennoren.app.util.NetworkUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds only static helpers; the private constructor blocks instances.
 */
public final class Dialogs {
    private Dialogs() {
    }

    /**
     * Option codes for getTheme. THEME_ALERT selects the app's AlertStyle; the other two pick
     * device-default dialog themes.
     */
    private static final int THEME_DEFAULT = 0;
    private static final int THEME_DEFAULT_LIGHT = 1;
    private static final int THEME_ALERT = 5;
    /**
     * MIME types for the share intents. The image type replaces text/plain only on mail intents
     * whose thumbnail was written.
     */
    private static final String INTENT_PLAIN_TEXT_TYPE = "text/plain";
    private static final String INTENT_IMAGE_TYPE = "image/*";

    /**
     * Sends an ACTION_SEND whose text is the title, a blank line, then the URL; title "News" and
     * url "u" give "News\n\nu". It starts the intent directly, with no chooser, and a null title
     * or url becomes the text "null".
     */
    public static void share(Context ctx, String url, String title) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType(INTENT_PLAIN_TEXT_TYPE);
        share.putExtra(Intent.EXTRA_TEXT, title + "\n\n" + url);
        ctx.startActivity(share);
    }

    /**
     * Same as the five-argument form with no progress bar; showProgress and hideProgress ignore
     * the null bar.
     */
    public static void share(final Context ctx, final String url, final String title, final String imageUrl) {
        share(ctx, null, url, title, imageUrl);
    }

    /**
     * Takes the image path only when imageUrl is non-empty and the network check passes; otherwise
     * it falls back at once to the plain text share. The image load is asynchronous, so this
     * returns before any chooser appears, and the chooser is started from the loader callback.
     */
    public static void share(final Context ctx, final ProgressBar progress, final String url, final String title, final String imageUrl) {
        if (!TextUtils.isEmpty(imageUrl) && NetworkUtils.isNetworkAvailable(ctx)) {
            ImageLoader.getInstance().loadImage(imageUrl, new SimpleImageLoadingListener() {
                @Override
                public void onLoadingStarted(String imageUri, View view) {
                    // Shows the optional progress bar while the image downloads; the complete and
                    // failed callbacks hide it again.
                    showProgress(progress);
                }

                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    super.onLoadingComplete(imageUri, view, loadedImage);
                    // The base intent the chooser lists stays text-only; the thumbnail goes only
                    // to the per-app intents built below.
                    final Intent share = new Intent(Intent.ACTION_SEND);
                    share.setType(INTENT_PLAIN_TEXT_TYPE);
                    share.putExtra(Intent.EXTRA_TEXT, title + "\n\n" + url);

                    // Extra intents are attached to this chooser after the loop, through
                    // EXTRA_INITIAL_INTENTS.
                    Intent chooserIntent = Intent.createChooser(share, ctx.getString(R.string.share_article_text));
                    final PackageManager pm = ctx.getPackageManager();
                    // Lists every activity that can handle the plain text send, so the loop can
                    // pick out mail apps by package name.
                    List<ResolveInfo> activities = pm.queryIntentActivities(share, 0);
                    List<LabeledIntent> intentList = new ArrayList<>();

                    // Mail apps additionally get the thumbnail attached
                    for (int i = 0; i < activities.size(); i++) {
                        ResolveInfo resolveInfo = activities.get(i);
                        String packageName = resolveInfo.activityInfo.packageName;
                        // A package name containing "mail" anywhere matches, as does the Gmail
                        // package. All other handlers stay in the chooser's own list from the base
                        // intent.
                        if (packageName.contains("mail") || packageName.contains("com.google.android.gm")) {
                            // An explicit intent aimed at this one activity, carrying the same
                            // text as the base share.
                            Intent intent = new Intent();
                            intent.setComponent(new ComponentName(packageName, resolveInfo.activityInfo.name));
                            intent.setAction(Intent.ACTION_SEND);
                            intent.setType(INTENT_PLAIN_TEXT_TYPE);
                            intent.putExtra(Intent.EXTRA_TEXT, title + "\n\n" + url);
                            try {
                                // The thumbnail has a fixed file name in the external cache, so a
                                // later share overwrites it.
                                File cachePath = new File(ctx.getExternalCacheDir(), "share_thumbnail.png");
                                cachePath.createNewFile();
                                // The file is made readable by all apps because the mail app reads
                                // it through a file URI. If that fails, the intent keeps its
                                // text/plain type and gets no attachment.
                                if (cachePath.setReadable(true, false)) {
                                    FileOutputStream stream = new FileOutputStream(cachePath);
                                    // PNG is lossless, so the encoder ignores the quality value
                                    // 100.
                                    loadedImage.compress(Bitmap.CompressFormat.PNG, 100, stream);
                                    stream.flush();
                                    stream.close();
                                    intent.setType(INTENT_IMAGE_TYPE);
                                    intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(cachePath));
                                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                }
                            } catch (IOException e) {
                                // On a write error the bar is hidden but the loop goes on; the
                                // intent is still added below, with text only.
                                hideProgress(progress);
                            }
                            // Wraps the intent with the app's own label and icon so it looks like
                            // a normal chooser entry.
                            intentList.add(new LabeledIntent(intent, packageName, resolveInfo.loadLabel(pm), resolveInfo.icon));
                        }
                    }

                    // The chooser shows these initial intents next to the handlers of the base
                    // intent; when no mail app was found, the empty array adds nothing.
                    chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentList.toArray(new LabeledIntent[intentList.size()]));

                    // Hidden before the chooser starts so the bar is not left visible behind it.
                    hideProgress(progress);
                    ctx.startActivity(chooserIntent);
                }

                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                    // A failed image load still shares the text, through the three-argument share
                    // with no chooser.
                    hideProgress(progress);
                    share(ctx, url, title);
                }
            });
        } else {
            share(ctx, url, title);
        }
    }

    /**
     * Accepts null so callers may pass no progress bar.
     */
    private static void showProgress(ProgressBar progressBar) {
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    private static void hideProgress(ProgressBar progressBar) {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * A null or empty title falls back to the app name. The message gets two line separators and a
     * fixed resource text appended, so msg "Fire" becomes "Fire", a blank line, then that text.
     */
    public static void showNotificationAlert(Context ctx, MCPushMessage p) {
        String title = p.title,
                msg = p.msg;
        if (TextUtils.isEmpty(title)) {
            title = ctx.getString(R.string.app_name);
        }
        String line = System.getProperty("line.separator");

        // Uses the one-button inform builder, whose button only closes the dialog.
        showAlert(ctx, title, msg + line + line + ctx.getString(R.string.notifications_breaking_news_text), ctx.getString(R.string.dialogs_done_text));
    }

    /**
     * Cancel has a null listener, so it only dismisses; the caller's listener runs on OK.
     */
    public static void showDownloadConfirmationAlert(Context ctx, DialogInterface.OnClickListener positiveListener) {
        showAlert(ctx, ctx.getString(R.string.dialogs_download_confirmation_title), ctx.getString(R.string.dialogs_download_confirmation_text), ctx.getString(R.string.dialogs_ok_text), ctx.getString(R.string.dialogs_cancel_text), positiveListener, null);
    }

    /**
     * One OK button with a null listener, which just closes the dialog.
     */
    public static void showDownloadOfflineAlert(Context ctx) {
        showAlert(ctx, ctx.getString(R.string.dialogs_download_offline_title), ctx.getString(R.string.dialogs_download_offline_text), ctx.getString(R.string.dialogs_ok_text), null);
    }

    public static void showDownloadFailedAlert(Context ctx) {
        showAlert(ctx, ctx.getString(R.string.dialogs_download_failed_title), ctx.getString(R.string.dialogs_download_failed_text), ctx.getString(R.string.dialogs_ok_text), null);
    }

    /**
     * A null title makes the eight-argument builder skip setTitle, so only the message and two
     * buttons show, in the alert style.
     */
    public static void showSignoutAlert(Context ctx, DialogInterface.OnClickListener positiveListener) {
        showAlert(ctx,
                null,
                ctx.getString(R.string.dialogs_signout_msg),
                ctx.getString(R.string.login_button_state_logout),
                ctx.getString(R.string.dialogs_cancel_text),
                positiveListener,
                null, getTheme(THEME_ALERT));
    }

    /**
     * Returns the shown dialog so the caller can dismiss it. Clicks on custom view buttons do not
     * close the dialog by themselves, so the listeners must do so. The null third label hides that
     * button.
     */
    public static AlertDialog showRegCancelAlert(Activity activity, View.OnClickListener yesCancelListener, View.OnClickListener noListener) {
        return showCustomAlert(activity,
                activity.getString(R.string.are_you_sure_you_want_to_cancel),
                activity.getString(R.string.account_will_not_create),
                activity.getString(R.string.yes_cancel),
                activity.getString(R.string.no_continue),
                null, yesCancelListener, noListener, null, getTheme(THEME_ALERT));
    }

    /**
     * Same title and message as showRegCancelAlert; only the two button labels differ.
     */
    public static AlertDialog showCancelAlert(Activity activity, View.OnClickListener yesCancelListener, View.OnClickListener noListener) {
        return showCustomAlert(activity,
                activity.getString(R.string.are_you_sure_you_want_to_cancel),
                activity.getString(R.string.account_will_not_create),
                activity.getString(R.string.yes_will_cancel),
                activity.getString(R.string.no_will_continue),
                null, yesCancelListener, noListener, null, getTheme(THEME_ALERT));
    }

    /**
     * Reset-password is the first button and try-again the second; there is no third button.
     */
    public static AlertDialog showLoginFailedAlert(Activity activity, View.OnClickListener resetPasswordListener, View.OnClickListener tryAgainListener) {
        return showCustomAlert(activity,
                activity.getString(R.string.invalid_email_or_password),
                activity.getString(R.string.forgotten_your_password),
                activity.getString(R.string.reset_password),
                activity.getString(R.string.try_again), null,
                resetPasswordListener, tryAgainListener, null, getTheme(THEME_ALERT));
    }

    /**
     * Fills all three custom buttons (sign in, forgot password and cancel), each with its own
     * listener.
     */
    public static AlertDialog showEmailExistAlert(Activity activity, View.OnClickListener signInListener, View.OnClickListener forgotButtonListener, View.OnClickListener cancelButtonListener) {
        return showCustomAlert(activity,
                activity.getString(R.string.title_registered_email_address),
                activity.getString(R.string.message_registered_email_address),
                activity.getString(R.string.sign_in_now),
                activity.getString(R.string.forgot_password),
                activity.getString(R.string.dialogs_cancel_text),
                signInListener, forgotButtonListener, cancelButtonListener, getTheme(THEME_ALERT));
    }

    /**
     * The positive button only dismisses, while the negative Discard button runs the caller's
     * onCancel.
     */
    public static void showUGCOutAlert(Context ctx, DialogInterface.OnClickListener onCancel) {
        AlertDialog.Builder builder = new AlertDialog.Builder(ctx, R.style.AlertStyle);
        builder.setTitle(ctx.getString(R.string.ugc_discard_title))
                .setMessage(ctx.getString(R.string.ugc_discard_message))
                .setPositiveButton(ctx.getString(R.string.dialogs_cancel_text), (dialog, id) -> dialog.dismiss())
                .setNegativeButton(ctx.getString(R.string.discard), onCancel);
        builder.show();
    }

    /**
     * One-button dialog in AlertStyle; the listener named onCancel runs on the positive button.
     */
    public static void showMsgAlert(Context ctx, String title, String msg, String buttonName, DialogInterface.OnClickListener onCancel) {
        AlertDialog.Builder builder = new AlertDialog.Builder(ctx, R.style.AlertStyle);
        builder.setTitle(title)
                .setMessage(msg)
                .setPositiveButton(buttonName, onCancel);
        builder.show();
    }

    /**
     * Inform dialog in the light theme; the empty lambda leaves the default dismissal as the
     * button's only effect.
     */
    private static void showAlert(Context ctx, String title, String msg, String buttonName) { //inform
        AlertDialog.Builder builder = new AlertDialog.Builder(ctx, getTheme(THEME_DEFAULT_LIGHT));
        builder.setTitle(title)
                .setPositiveButton(buttonName, (dialog, id) -> {
                })
                .setMessage(msg);
        builder.show();
    }

    /**
     * Confirm dialog in the default theme. The title is optional, while the message and both
     * buttons are always set.
     */
    private static void showAlert(Context ctx, String title, String msg, String posButton, String negButton, DialogInterface.OnClickListener listener, DialogInterface.OnClickListener cancelListener) { //confirm
        AlertDialog.Builder builder = new AlertDialog.Builder(ctx, getTheme(THEME_DEFAULT));
        if (title != null) {
            builder.setTitle(title);
        }

        builder.setNegativeButton(negButton, cancelListener).setPositiveButton(posButton, listener).setMessage(msg);
        builder.show();
    }

    /**
     * Each part is added only when non-null, so a null button label drops that button and its
     * listener.
     */
    private static void showAlert(Context ctx, String title, String msg, String posButton, String negButton, DialogInterface.OnClickListener listener, DialogInterface.OnClickListener cancelListener, int style) {
        AlertDialog.Builder builder = new AlertDialog.Builder(ctx, style);

        if (title != null) {
            builder.setTitle(title);
        }
        if (msg != null) {
            builder.setMessage(msg);
        }

        if (negButton != null) {
            builder.setNegativeButton(negButton, cancelListener);
        }

        if (posButton != null) {
            builder.setPositiveButton(posButton, listener);
        }
        builder.show();
    }

    /**
     * Inflates the layout with no parent, since the builder attaches it as the dialog view. A null
     * title or description leaves the layout's own text. A null button label sets that text view
     * to GONE, so it takes no space and its listener is never attached.
     */
    private static AlertDialog showCustomAlert(Activity activity, String title, String description, String button1, String button2, String button3, View.OnClickListener listener1, View.OnClickListener listener2, View.OnClickListener listener3, int style) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, style);
        View dialog = activity.getLayoutInflater().inflate(R.layout.layout_custom_alert, null);
        TextView titleTextView = (TextView) dialog.findViewById(R.id.layout_custom_alert_tv_title);
        TextView descriptionTextView = (TextView) dialog.findViewById(R.id.layout_custom_alert_tv_description);
        TextView button1TextView = (TextView) dialog.findViewById(R.id.layout_custom_alert_tv_button_1);
        TextView button2TextView = (TextView) dialog.findViewById(R.id.layout_custom_alert_tv_button_2);
        TextView button3TextView = (TextView) dialog.findViewById(R.id.layout_custom_alert_tv_button_3);

        if (title != null) {
            titleTextView.setText(title);
        }
        if (description != null) {
            descriptionTextView.setText(description);
        }
        if (button1 != null) {
            button1TextView.setText(button1);
            button1TextView.setOnClickListener(listener1);
        } else {
            button1TextView.setVisibility(View.GONE);
        }
        if (button2 != null) {
            button2TextView.setText(button2);
            button2TextView.setOnClickListener(listener2);
        } else {
            button2TextView.setVisibility(View.GONE);
        }
        if (button3 != null) {
            button3TextView.setText(button3);
            button3TextView.setOnClickListener(listener3);
        } else {
            button3TextView.setVisibility(View.GONE);
        }
        builder.setView(dialog);
        // show creates, displays and returns the dialog, the handle callers need to dismiss it
        // from their listeners.
        return builder.show();
    }

    /**
     * Single-button form in the default theme; a null listener makes the button just dismiss.
     */
    private static void showAlert(Context ctx, String title, String msg, String posButton, DialogInterface.OnClickListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(ctx, getTheme(THEME_DEFAULT));
        builder.setTitle(title).setPositiveButton(posButton, listener).setMessage(msg);
        builder.show();
    }

    /**
     * Unlike the others, this builds but does not show the dialog; the caller must call show. The
     * dialog cannot be cancelled and ignores outside touches, so only a button closes it.
     */
    public static AlertDialog showAlertWithListener(Context context, final String msg, final String posButton, final String negButton, final DialogInterface.OnClickListener posListener, final DialogInterface.OnClickListener negListener) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context, R.style.AlertStyle);
        dialogBuilder.setMessage(msg);
        // A positive button needs both a label and a listener; a label with a null listener is
        // dropped.
        if (posButton != null && posListener != null) {
            dialogBuilder.setPositiveButton(posButton, posListener);
        }
        if (negButton != null) {
            dialogBuilder.setNegativeButton(negButton, negListener);
        }
        // With neither listener set, a plain OK becomes the negative button so the dialog can
        // still close. The builder keeps one negative button, so msg plus negButton "No" with no
        // listeners shows only OK.
        if (posListener == null && negListener == null) {
            dialogBuilder.setNegativeButton(android.R.string.ok, null);
        }
        AlertDialog dialog = dialogBuilder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        return dialog;
    }

    /**
     * The option is one of the THEME_* constants; cases 2 and 3 have no constant. Any value without
     * a case, such as 4, falls to the default theme.
     */
    private static int getTheme(final int option) {
        int resTheme;
        switch (option) {
            case THEME_DEFAULT:
                resTheme = android.R.style.Theme_DeviceDefault_Dialog_MinWidth;
                break;
            case THEME_DEFAULT_LIGHT:
                resTheme = android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar_MinWidth;
                break;
            case 2:
                resTheme = android.R.style.Theme_DeviceDefault;
                break;
            case 3:
                resTheme = android.R.style.Theme_DeviceDefault_Light;
                break;
            case THEME_ALERT:
                // The same style the AlertStyle builders above pass directly.
                resTheme = R.style.AlertStyle;
                break;
            default:
                resTheme = android.R.style.Theme_DeviceDefault_Light_Dialog;
                break;
        }

        return resTheme;
    }
}
