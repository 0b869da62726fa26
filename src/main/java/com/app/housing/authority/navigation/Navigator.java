/*
 * Starts the app's screens and reads back what they were started with. Every extra goes under the
 * single key "PARCELABLE": a Parcelable for the business list and a String URL for the web page.
 * The reading side must pick getParcelable or getStringParam to match what the sender put. Most
 * launches go through startActivityClass or startActivityWithExtra, which set
 * FLAG_ACTIVITY_SINGLE_TOP before calling startActivity on the given context.
 */
package com.app.housing.authority.navigation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import com.app.housing.authority.entity.BusinessResult;
import com.app.housing.authority.ui.home.business.MoreBusinessActivity;
import com.app.housing.authority.ui.html.Html5Activity;
import com.app.housing.authority.ui.main.MainActivity;
import com.app.housing.authority.ui.mine.about.AboutInfoActivity;
import com.app.housing.authority.ui.user.attestation.AttestationActivity;
import com.app.housing.authority.ui.user.forgot.ForgotPwdActivity;
import com.app.housing.authority.ui.user.info.CompanyInfoActivity;
import com.app.housing.authority.ui.user.login.CompanyLoginActivity;
import com.app.housing.authority.ui.user.login.UserLoginActivity;
import com.app.housing.authority.ui.user.modify.ModifyProfileActivity;
import com.app.housing.authority.ui.user.modify.ModifyPwdActivity;
import com.app.housing.authority.ui.user.register.UserRegisterActivity;

public class Navigator
{
    /**
     * Unchecked cast: the caller's target type decides T, so a non-null value of the wrong type
     * surfaces as ClassCastException where the result is assigned. Returns null when no extra was
     * put, e.g. after startMoreBusiness with a null menu.
     */
    @SuppressWarnings("unchecked")
    public static <T> T getParcelable(Activity activity)
    {
        Intent intent = activity.getIntent();
        Parcelable parcelable = intent.getParcelableExtra("PARCELABLE");

        return  (T)parcelable;
    }

    public static void startMain(Context context)
    {
        startActivityClass(context, MainActivity.class);
    }

    private static void startIntent(Context context, Intent intent)
    {
        context.startActivity(intent);
    }

    public static void startMoreBusiness(Context context, BusinessResult.MenuBean result)
    {
        startActivityWithExtra(context, MoreBusinessActivity.class, result);
    }

    /**
     * Used for screens that need no input. With SINGLE_TOP, launching a screen that is already on
     * top reuses that instance instead of stacking a copy.
     */
    private static void startActivityClass(Context context, Class<? extends Activity> classz)
    {
        Intent intent = new Intent(context, classz);

        applyFlags(intent, Intent.FLAG_ACTIVITY_SINGLE_TOP);

        startIntent(context, intent);
    }

    private static void startActivityWithExtra(Context context, Class<? extends Activity> classz, Parcelable extra)
    {
        Intent intent = new Intent(context, classz);

        applyFlags(intent, Intent.FLAG_ACTIVITY_SINGLE_TOP);
        putParcelable(intent, extra);

        startIntent(context, intent);
    }

    public static void startHtml5(Context context, String url)
    {
        Intent intent = new Intent(context, Html5Activity.class);

        // Stored as a String under the shared key, so the page must be read with getStringParam.
        // No flags are set on this intent.
        intent.putExtra("PARCELABLE", url);

        startIntent(context, intent);
    }

    private static void applyFlags(Intent intent, int flags)
    {
        // setFlags replaces any flags already on the intent. A negative value is skipped, but that
        // never occurs here because both callers pass the SINGLE_TOP constant.
        if(flags >= 0)
        {
            intent.setFlags(flags);
        }
    }

    private static void putParcelable(Intent intent, Parcelable parcelable)
    {
        // A null extra is simply left out, so the receiver's getParcelable returns null instead of
        // failing.
        if(parcelable != null)
        {
            intent.putExtra("PARCELABLE", parcelable);
        }
    }

    /**
     * Returns null if the activity was started without a String under this key.
     */
    public static String getStringParam(Activity activity)
    {
        return activity.getIntent().getStringExtra("PARCELABLE");
    }

    public static void startAboutInfo(Context context)
    {
        startActivityClass(context, AboutInfoActivity.class);
    }

    public static void startUserLogin(Context context)
    {
        startActivityClass(context, UserLoginActivity.class);
    }

    public static void startCompanyLogin(Context context)
    {
        startActivityClass(context, CompanyLoginActivity.class);
    }

    public static void startCompanyInfo(Context context)
    {
        startActivityClass(context, CompanyInfoActivity.class);
    }

    public static void startUserRegister(Context context)
    {
        startActivityClass(context, UserRegisterActivity.class);
    }

    public static void startModifyPwd(Context context)
    {
        startActivityClass(context, ModifyPwdActivity.class);
    }

    public static void startModifyProfile(Context context)
    {
        startActivityClass(context, ModifyProfileActivity.class);
    }

    public static void startForgotPwd(Context context)
    {
        startActivityClass(context, ForgotPwdActivity.class);
    }

    public static void startAttestation(Context context)
    {
        startActivityClass(context, AttestationActivity.class);
    }
}
