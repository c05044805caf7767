/*
 * Binds the login form layout, whose root is a LinearLayout, to seven typed child references: a
 * title, email and password inputs, a logo, a footer container and two text views. inflate and
 * inflateWithParent build R.layout.login_form and pass the result to bind, which can also be used
 * on a view inflated elsewhere. bind looks the children up in a fixed order and throws on the
 * first one absent, naming its id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.MelnoVel.app.R;

public final class LoginFormBinding implements ViewBinding {
    private final LinearLayout rootLayout;

    public final TextView titleText;
    public final EditText emailInput;
    public final EditText passwordInput;
    public final ImageView logoImage;
    public final RelativeLayout footerLayout;
    public final TextView forgotText;
    public final TextView loginButton;

    private LoginFormBinding(LinearLayout rootLayout, TextView titleText, EditText emailInput, EditText passwordInput, ImageView logoImage, RelativeLayout footerLayout, TextView forgotText, TextView loginButton) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.emailInput = emailInput;
        this.passwordInput = passwordInput;
        this.logoImage = logoImage;
        this.footerLayout = footerLayout;
        this.forgotText = forgotText;
        this.loginButton = loginButton;
    }

    public static LoginFormBinding bind(View view) {
        int id = R.id.login_title_text;
        TextView titleText = ViewBindings.findChildViewById(view, id);
        if (titleText != null) {
            id = R.id.login_email_input;
            EditText emailInput = ViewBindings.findChildViewById(view, id);
            if (emailInput != null) {
                id = R.id.login_password_input;
                EditText passwordInput = ViewBindings.findChildViewById(view, id);
                if (passwordInput != null) {
                    id = R.id.login_logo_image;
                    ImageView logoImage = ViewBindings.findChildViewById(view, id);
                    if (logoImage != null) {
                        // The footer is looked up under the shared id control_bar and must be a
                        // RelativeLayout here, while ProfileHeaderBinding2 expects a
                        // ConstraintLayout under that same id, so each layout must hold the type
                        // its own binding asks for.
                        id = R.id.control_bar;
                        RelativeLayout footerLayout = ViewBindings.findChildViewById(view, id);
                        if (footerLayout != null) {
                            id = R.id.login_forgot_text;
                            TextView forgotText = ViewBindings.findChildViewById(view, id);
                            if (forgotText != null) {
                                id = R.id.login_button;
                                TextView loginButton = ViewBindings.findChildViewById(view, id);
                                if (loginButton != null) {
                                    return new LoginFormBinding((LinearLayout) view, titleText, emailInput, passwordInput, logoImage, footerLayout, forgotText, loginButton);
                                }
                            }
                        }
                    }
                }
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static LoginFormBinding inflate(LayoutInflater inflater) {
        // With a null parent the root's layout_ attributes from the XML are not turned into layout
        // params, and nothing is attached anywhere.
        return inflateWithParent(inflater, null, false);
    }

    public static LoginFormBinding inflateWithParent(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed as false, so the inflated root is returned rather than parent,
        // while a non-null parent still supplies layout params for that root.
        View view = inflater.inflate(R.layout.login_form, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true; otherwise this call throws
            // NullPointerException.
            parent.addView(view);
        }
        // bind runs after the optional addView, so a layout missing a child throws while its view
        // is already inside parent.
        return bind(view);
    }

    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }
}
