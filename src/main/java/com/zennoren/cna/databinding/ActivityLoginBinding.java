package com.zennoren.cna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.cna.R;

/**
 * A view binding class for the resource layout/activity_login.xml.
 * <p>
 * Provides direct access to the views that have IDs in the corresponding layout file.
 */
public final class ActivityLoginBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnSignIn;

    @NonNull
    public final EditText etPassword;

    @NonNull
    public final EditText etUserName;

    @NonNull
    public final ProgressBar pbSignIn;

    private ActivityLoginBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSignIn,
            @NonNull EditText etPassword, @NonNull EditText etUserName,
            @NonNull ProgressBar pbSignIn) {
        this.rootView = rootView;
        this.btnSignIn = btnSignIn;
        this.etPassword = etPassword;
        this.etUserName = etUserName;
        this.pbSignIn = pbSignIn;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflate a new instance of this binding class using a LayoutInflater.
     *
     * @param inflater The layout inflater that will be used to inflate the binding class from
     *                 it's associated layout file.
     * @param root     The root view the inflated binding's views should be attached to if
     *                 attachToRoot is set to true. Can be null.
     * @param attachToRoot Whether the inflated binding's root view should be immediately attached
     *                     to the given root view.
     */
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // The view is inflated detached so the layout root is returned. Root supplies only layout
        // params.
        View view = inflater.inflate(R.layout.activity_login, root, false);
        // Root must be non-null when attachToRoot is true, or addView throws.
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    /**
     * Bind the binding class to the given root view.
     * <p>
     * Callers should normally use {@link #inflate(LayoutInflater)} or
     * {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
     * <p>
     * Only use this method if you expect to handle inflating and attaching the inflated views
     * yourself.
     *
     * @param view The inflated root view for the binding.
     * @return The bound binding class instance.
     */
    @NonNull
    public static ActivityLoginBinding bind(@NonNull View view) {
        // id holds the lookup in progress, so on failure it names the view that was absent.
        int id;
        // A break out of this block means a required child is missing; falling through to the
        // return means all four were found.
        missingId: {
            id = R.id.btn_sign_in;
            // A view with this ID but another type fails with ClassCastException here, not with
            // the missing-view error.
            Button btnSignIn = ViewBindings.findChildViewById(view, id);
            if (btnSignIn == null) {
                break missingId;
            }

            id = R.id.et_password;
            EditText etPassword = ViewBindings.findChildViewById(view, id);
            if (etPassword == null) {
                break missingId;
            }

            // Both text fields are EditText, so swapping their IDs in the layout would still bind
            // without error.
            id = R.id.et_user_name;
            EditText etUserName = ViewBindings.findChildViewById(view, id);
            if (etUserName == null) {
                break missingId;
            }

            id = R.id.pb_sign_in;
            ProgressBar pbSignIn = ViewBindings.findChildViewById(view, id);
            if (pbSignIn == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout or this cast throws.
            return new ActivityLoginBinding((ConstraintLayout) view, btnSignIn, etPassword,
                    etUserName, pbSignIn);
        }
        // Turns the numeric ID into its resource name for a readable exception message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
