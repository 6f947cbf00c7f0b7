/*
 * A compound input field that inflates a layout holding an edit text, a floating hint label above
 * it, an optional left text or spacer, a bottom divider, an optional button and an optional
 * password eye toggle. The two-argument constructor reads the styled attributes, wires the child
 * views and listeners, and ends with setUpPwdEye, so the toggle's masking overrides the input type
 * chosen earlier. A text watcher added in initEditText ties typing to the label's visibility,
 * clears error colours and notifies an optional TextListener. The stored colours, enabled flag and
 * ellipsize flag are shared state that later setters reapply or restore.
 */
package com.bellenor.obdenia.activity.account.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputType;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.bellenor.obdenia.common.CheckableImageView;
import com.bellenor.obdenia.utils.CommonUtils;
import com.bellenor.obdenia.utils.Utils;

import eu.obdenia.app.R;

import java.lang.reflect.Field;

@SuppressWarnings("deprecation")
public class EditTextSpecialHint extends RelativeLayout {
    /**
     * Read only in the constructor and never changed here, so whether the whole-field click
     * listener is set depends only on editTextEnabled.
     */
    private boolean WHOLE_FIELD_ACTIVE = true;
    private static final int DEFAULT_MARGIN_SIZE = 0;
    private Context mContext;

    public TextView specialHintTextView;
    public AppCompatEditText editText;
    private View bottomDivider;
    private RelativeLayout layout;
    String textOfEditText, mainHintText, specialHintText;
    /**
     * Starts true and is forced to false when the input type attribute is the bare password
     * variation; setTextETF and setETFEnable pass it back into setElipsized.
     */
    boolean toMakeElipsized = true;
    boolean pwdToggle = false;
    /**
     * True means the text is masked. It starts true, so a toggled field opens masked, and each eye
     * click flips it.
     */
    boolean pwdChecked = true;

    /**
     * specialBehavior keeps the divider hidden except while the edit text has focus; the focus
     * listener in setElipsized switches it.
     */
    private boolean editTextEnabled, buttonEnabled, specialBehavior;
    private boolean showLeftBlank;
    int editTextColor;
    int specialHintTextColor;
    private int mainHintTextColor;
    /**
     * Fixed to red in the constructor; highlightError paints the label, text, hint and divider
     * with it.
     */
    int highlightErrorColor;
    int editTMarginLeft, editTMarginRight, editTMarginTop, editTMarginBottom;
    /**
     * Resolved once in the constructor and kept so unHighlightError can put the divider back after
     * an error.
     */
    int dividerColor;
    TextView leftBlankOrText;
    private static final String TAG = "EditTextSpecialHint";
    private static final int DEFAULT_TEXT_SIZE = 15;
    private Button buttonEditText;
    public CheckableImageView pwdEye;

    /**
     * Called after every text change from the watcher; it may be null, which the watcher checks.
     */
    private TextListener textListener;
    public void setTextListener(TextListener textListener) {
        this.textListener = textListener;
    }

    public boolean isVisible() {
        return getVisibility() == VISIBLE;
    }

    public interface TextListener {
        void changed();
    }

    /**
     * Only the two-argument constructor inflates the layout and reads attributes; this one and the
     * one-argument constructor store the context alone, leaving the child view fields null.
     */
    public EditTextSpecialHint(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
    }

    public EditTextSpecialHint(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;

        // All attribute reads must come before a.recycle() at the end of this constructor.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.EditTextSpecialHint);
        textOfEditText = a.getString(R.styleable.EditTextSpecialHint_textOfEditText);
        mainHintText = a.getString(R.styleable.EditTextSpecialHint_mainHintText);
        specialHintText = a.getString(R.styleable.EditTextSpecialHint_specialHintText);
        pwdToggle = a.getBoolean(R.styleable.EditTextSpecialHint_pwdToggle, false);

        // Absent string attributes become empty strings, so the equals and isEmpty calls below
        // never meet null.
        textOfEditText = textOfEditText == null ? "" : textOfEditText;
        mainHintText = mainHintText == null ? "" : mainHintText;
        specialHintText = specialHintText == null ? "" : specialHintText;

        editTextEnabled = a.getBoolean(R.styleable.EditTextSpecialHint_editTextEnabled, true);
        buttonEnabled = a.getBoolean(R.styleable.EditTextSpecialHint_buttonEnabled, false);
        specialBehavior = a.getBoolean(R.styleable.EditTextSpecialHint_specialBehavior, false);
        // getDimensionPixelSize returns pixels, while setTextSize below is called with
        // COMPLEX_UNIT_DIP, so sizes are turned back into dp first. The default of 15 is treated
        // as dp when the attribute is absent.
        float editTextSize = a.hasValue(R.styleable.EditTextSpecialHint_editTextSize) ? EditTextSpecialHint.convertPixelsToDp(a.getDimensionPixelSize(R.styleable.EditTextSpecialHint_editTextSize, DEFAULT_TEXT_SIZE), mContext) : DEFAULT_TEXT_SIZE;
        float specialHintTextSize = a.hasValue(R.styleable.EditTextSpecialHint_specialHintTextSize) ? EditTextSpecialHint.convertPixelsToDp(a.getDimensionPixelSize(R.styleable.EditTextSpecialHint_specialHintTextSize, DEFAULT_TEXT_SIZE), mContext) : DEFAULT_TEXT_SIZE;
        // When the attribute is absent the value stays -1, and the check below skips
        // setTextSize.
        float editTextLeftBlankOrTextSize = a.hasValue(R.styleable.EditTextSpecialHint_editTextLeftBlankOrTextSize) ? EditTextSpecialHint.convertPixelsToDp(a.getDimensionPixelSize(R.styleable.EditTextSpecialHint_editTextLeftBlankOrTextSize, -1), mContext) : -1;
        int editTextInputType = a.getInt(R.styleable.EditTextSpecialHint_editTextInputType, InputType.TYPE_CLASS_TEXT);

        editTextColor = a.getColor(R.styleable.EditTextSpecialHint_editTextColor, Color.BLACK);
        specialHintTextColor = a.getColor(R.styleable.EditTextSpecialHint_specialHintTextColor, Color.BLACK);
        mainHintTextColor = a.getColor(R.styleable.EditTextSpecialHint_mainHintTextColor, Color.GRAY);
        highlightErrorColor = Color.RED;

        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // With attachToRoot set to true, inflate returns the root it attached to, so layout is
        // this view and the children are found on it.
        layout = (RelativeLayout) inflater.inflate(R.layout.edittext_special_hint, this, true);

        leftBlankOrText = layout.findViewById(R.id.edit_text_left_blank_space);
        if (editTextLeftBlankOrTextSize != -1)
            leftBlankOrText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, editTextLeftBlankOrTextSize);
        showLeftBlank = a.getBoolean(R.styleable.EditTextSpecialHint_editTextShowLeftBlankOrTextView, false);
        toMakeElipsized = a.getBoolean(R.styleable.EditTextSpecialHint_editTextShowElipsized, true);

        // showLeftBlank(true) also clears the left view's margins before making it visible.
        if (showLeftBlank) {
            showLeftBlank(true);
        }

        // A size of 0 (the default) leaves the left view's width unchanged. A positive size is
        // applied as a pixel width.
        float sizeLBOT = (float)(a.getDimensionPixelSize(R.styleable.EditTextSpecialHint_editTextLeftBlankOrTextViewSize,0));
        if(sizeLBOT > 0)
            setLeftBlankByInt((int) sizeLBOT);

        specialHintTextView = layout.findViewById(R.id.special_hint_text_view);
        // INVISIBLE rather than GONE keeps the label's space reserved, so the field doesn't jump
        // when showHint reveals it.
        specialHintTextView.setVisibility(INVISIBLE);
        specialHintTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, specialHintTextSize);
        specialHintTextView.setTextColor(specialHintTextColor);

        editText = layout.findViewById(R.id.edit_text_field);
        // The edit text gets a newly generated id in place of the layout's; the rules added below
        // reference this new id, so they must run after it is set.
        editText.setId(ViewCompat.generateViewId());
        pwdEye = layout.findViewById(R.id.pwdEye);

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) leftBlankOrText.getLayoutParams();
        // Aligns the left view's text baseline with the edit text's, and the eye's top and bottom
        // with the edit text's edges.
        params.addRule(RelativeLayout.ALIGN_BASELINE, editText.getId());

        RelativeLayout.LayoutParams params_pwdEye = (RelativeLayout.LayoutParams) pwdEye.getLayoutParams();
        params_pwdEye.addRule(RelativeLayout.ALIGN_TOP, editText.getId());
        params_pwdEye.addRule(RelativeLayout.ALIGN_BOTTOM, editText.getId());

        bottomDivider = layout.findViewById(R.id.bottom_divider_horizontal);
        dividerColor = Color.BLACK;
        // The divider colour falls back to black unless the layout gives the divider a plain
        // colour background; the attribute, when set, overrides both.
        Drawable background = bottomDivider.getBackground();
        if (background instanceof ColorDrawable)
            dividerColor = ((ColorDrawable) background).getColor();
        dividerColor = a.getColor(R.styleable.EditTextSpecialHint_editTextDividerColor, dividerColor);
        bottomDivider.setBackgroundColor(dividerColor);
        // With specialBehavior the divider starts hidden; the focus listener shows it on focus and
        // hides it again on focus loss.
        if (specialBehavior) {
            hideDivider();
        }

        buttonEditText = layout.findViewById(R.id.button_edit_text);
        // The button is enabled and shown only when buttonEnabled is set; otherwise its state from
        // the layout is left as it is.
        if (buttonEnabled) {
            buttonEditText.setEnabled(true);
            buttonEditText.setVisibility(VISIBLE);
        }

        Log.d("edit_t", "main");
        // The password variation is compared on its own, without a class bit. A value that
        // combines it with TYPE_CLASS_TEXT doesn't match and goes straight to setInputType.
        // Masked password fields get the password variation with a transformation, and
        // ellipsizing is turned off for them.
        if (editTextInputType == InputType.TYPE_TEXT_VARIATION_PASSWORD) {
            toMakeElipsized = false;
            if (pwdChecked) {
                editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                editText.setTransformationMethod(new PasswordTransformationMethod());
            } else {
                editText.setInputType(InputType.TYPE_CLASS_TEXT);
                editText.setTransformationMethod(null);
            }
        } else {
            editText.setInputType(editTextInputType);
        }
        specialHintTextView.setText(specialHintText);
        // A label equal to that one string resource also hides the divider, regardless of
        // specialBehavior.
        if(specialHintText.equals(getContext().getString(R.string.order_passenger_data_additional_info)))
            bottomDivider.setVisibility(View.GONE);
        editText.setHint(mainHintText);
        editText.setHintTextColor(mainHintTextColor);
        editText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, editTextSize);
        editText.setTextColor(editTextColor);

        // The watcher is attached before the initial text is set below, so that text passes
        // through it; textListener is still null at this point, since its setter can't have run
        // yet.
        initEditText();

        // Disabled fields also lose clickability and focusability, so taps reach neither the edit
        // text nor the whole-field listener, which is not set for them.
        editText.setEnabled(editTextEnabled);
        editText.setClickable(editTextEnabled);
        editText.setFocusable(editTextEnabled);

        // The label is shown directly for preset text as well as by the watcher.
        if (textOfEditText != null && !textOfEditText.isEmpty()) {
            editText.setText(textOfEditText);
            showHint(true);
        }

        // clicking anywhere on the whole field focuses the edit text and opens the keyboard
        if (WHOLE_FIELD_ACTIVE) {
            if (editTextEnabled) {
                // Focusable-in-touch-mode is set again on each click before requesting focus, and
                // SHOW_IMPLICIT asks the input method to show the keyboard.
                setOnClickListener(view -> {
                    editText.setFocusableInTouchMode(editTextEnabled);
                    editText.requestFocus();
                    ((InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
                });

            }
        }

        // Margins are read in pixels, default 0, and applied alike to the edit text and the label
        // so they line up; they are kept in fields for setTextOfLeftBlankOrText.
        editTMarginLeft = a.getDimensionPixelSize(R.styleable.EditTextSpecialHint_editTextMarginLeft, DEFAULT_MARGIN_SIZE);
        editTMarginRight = a.getDimensionPixelSize(R.styleable.EditTextSpecialHint_editTextMarginRight, DEFAULT_MARGIN_SIZE);
        editTMarginTop = a.getDimensionPixelSize(R.styleable.EditTextSpecialHint_editTextMarginTop, DEFAULT_MARGIN_SIZE);
        editTMarginBottom = a.getDimensionPixelSize(R.styleable.EditTextSpecialHint_editTextMarginBottom, DEFAULT_MARGIN_SIZE);
        CommonUtils.setMargins(editText, editTMarginLeft, editTMarginTop, editTMarginRight, editTMarginBottom);
        CommonUtils.setMargins(specialHintTextView, editTMarginLeft, editTMarginTop, editTMarginRight, editTMarginBottom);
        // Must run after editTextEnabled is known, because setElipsized uses it to decide whether
        // to install the focus listener.
        setElipsized(toMakeElipsized);
        a.recycle();

        setUpPwdEye();
    }

    public EditTextSpecialHint(Context context) {
        super(context);
        mContext = context;
    }

    /**
     * When pwdToggle is set, shows the eye and applies masking from pwdChecked, replacing any
     * input type set earlier; otherwise hides the eye and removes its click listener. A masked
     * field gets the text class plus password variation with a PasswordTransformationMethod, and
     * an unmasked one plain text with no transformation.
     */
    private void setUpPwdEye() {
        if (pwdToggle) {
            pwdEye.setChecked(pwdChecked);
            pwdEye.setVisibility(View.VISIBLE);
            if (pwdChecked) {
                editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                editText.setTransformationMethod(new PasswordTransformationMethod());
            } else {
                editText.setInputType(InputType.TYPE_CLASS_TEXT);
                editText.setTransformationMethod(null);
            }
            // Each click flips pwdChecked, updates the eye's checked state and reapplies the
            // matching input type and transformation.
            pwdEye.setOnClickListener(view -> {
                pwdChecked = !pwdChecked;
                pwdEye.setChecked(pwdChecked);

                if (pwdChecked) {
                    editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    editText.setTransformationMethod(new PasswordTransformationMethod());
                } else {
                    editText.setInputType(InputType.TYPE_CLASS_TEXT);
                    editText.setTransformationMethod(null);
                }
            });
        } else {
            pwdEye.setVisibility(View.GONE);
            pwdEye.setOnClickListener(null);
        }
    }

    public void hideDivider() {
        bottomDivider.setVisibility(View.GONE);
    }

    public void showDivider() {
        bottomDivider.setVisibility(View.VISIBLE);
    }

    /**
     * Only true changes the view: single line, one line, horizontal scrolling and end ellipsis,
     * plus a focus listener when enabled or none when disabled. Passing false just records the
     * flag and leaves earlier settings and listeners in place.
     */
    public void setElipsized(boolean toMakeElipsized) {
        this.toMakeElipsized = toMakeElipsized;
        if (toMakeElipsized) {
            editText.setEllipsize(TextUtils.TruncateAt.END);
            editText.setSingleLine(true);
            editText.setLines(1);
            editText.setHorizontallyScrolling(true);
            if (editTextEnabled) {
                // On focus the ellipsis is removed so the full text can be edited, and the main
                // hint is passed through Utils.getEllipsizedString with TruncateAt.END and stored
                // back; on focus loss the end ellipsis returns. With specialBehavior the divider
                // follows the focus.
                editText.setOnFocusChangeListener((v, hasFocus) -> {
                    if (editText.isFocused()) {
                        editText.setEllipsize(null);
                        mainHintText = Utils.getEllipsizedString(mainHintText, editText, TextUtils.TruncateAt.END);
                        Log.d(TAG, "EditTextSpecialHint: " + mainHintText);
                        setMainHintText(mainHintText);
                        if (specialBehavior) {
                            showDivider();
                        }

                    } else {
                        editText.setEllipsize(TextUtils.TruncateAt.END);
                        if (specialBehavior) {
                            hideDivider();
                        }
                    }

                    // Reapplies the stored enabled state on every focus change, so it stays in
                    // line with editTextEnabled.
                    editText.setEnabled(editTextEnabled);
                    editText.setFocusable(editTextEnabled);
                    editText.setClickable(editTextEnabled);
                });
            } else {
                editText.setOnFocusChangeListener(null);
            }
        }

    }

    /**
     * For true, masking follows the current pwdChecked value just as in setUpPwdEye; false always
     * gives plain text with no transformation.
     */
    public void setEditTextInputPasswordType(boolean isPassword) {
        Log.d("edit_t", "setEditTextInputPasswordType " + isPassword);
        if (isPassword) {
            if (pwdChecked) {
                editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                editText.setTransformationMethod(new PasswordTransformationMethod());
            } else {
                editText.setInputType(InputType.TYPE_CLASS_TEXT);
                editText.setTransformationMethod(null);
            }
        } else {
            editText.setInputType(InputType.TYPE_CLASS_TEXT);
            editText.setTransformationMethod(null);
        }
    }

    /**
     * Replaces the whole input type with the number or text class, dropping any flags or variation
     * set before.
     */
    public void setEditTextInputNumbersType(boolean isNumber) {
        if (isNumber)
            editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        else
            editText.setInputType(InputType.TYPE_CLASS_TEXT);

        Log.d("edit_t", "setEditTextInputNumbersType " + isNumber);
        Log.d("edit_t", "real "+editText.getInputType());
    }

    /**
     * Replaces the whole input type with the phone class.
     */
    public void setEditTextInputPhone() {
        Log.d("edit_t", "setEditTextInputPhone");
        editText.setInputType(InputType.TYPE_CLASS_PHONE);
    }

    /**
     * Both setters also update the stored string; the focus listener reads mainHintText back
     * before shortening it.
     */
    public void setSpecialHintText(String text) {
        specialHintText = text;
        specialHintTextView.setText(text);
    }

    public void setMainHintText(String text) {
        mainHintText = text;
        editText.setHint(text);
    }

    /**
     * Through reflection, reads TextView's private cursor drawable resource id and its editor
     * object, tints that drawable with the colour using SRC_IN, and stores a two-element array
     * holding the same tinted drawable in the editor's mCursorDrawable field. Any exception, such
     * as a missing field, is swallowed, so the call then leaves the cursor unchanged.
     */
    public static void setCursorColor(EditText view, @ColorInt int color) {
        try {
            Field cursorDrawableRes = TextView.class.getDeclaredField("mCursorDrawableRes");
            cursorDrawableRes.setAccessible(true);
            int mCursorDrawableRes = cursorDrawableRes.getInt(view);
            Field editor = TextView.class.getDeclaredField("mEditor");
            editor.setAccessible(true);
            Object editorObject = editor.get(view);

            Drawable drawable = ContextCompat.getDrawable(view.getContext(), mCursorDrawableRes);
            drawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);
            Drawable[] drawables = {drawable, drawable};

            Field cursorDrawable = editorObject.getClass().getDeclaredField("mCursorDrawable");
            cursorDrawable.setAccessible(true);
            cursorDrawable.set(editorObject, drawables);
        } catch (Exception ignored) {
        }
    }

    /**
     * Shows the left view with the given styled text. Only the first call also resizes the left
     * view to wrap its content, moves the left margin from the edit text onto the left view, and
     * anchors the label to the parent's right edge instead of right of or after another view;
     * leftBlankOrTextWasInit keeps later calls from repeating this.
     */
    public void setTextOfLeftBlankOrText(SpannableString text) {
        leftBlankOrText.setVisibility(View.VISIBLE);
        leftBlankOrText.setText(text);

        if (!leftBlankOrTextWasInit) {
            ViewGroup.LayoutParams layoutParams = leftBlankOrText.getLayoutParams();
            layoutParams.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
            leftBlankOrText.setLayoutParams(layoutParams);

            CommonUtils.setMargins(editText, 0, editTMarginTop, editTMarginRight, editTMarginBottom);
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) leftBlankOrText.getLayoutParams();
            // The left view keeps its own top and right margins and takes the stored left and
            // bottom margins.
            CommonUtils.setMargins(leftBlankOrText, editTMarginLeft, params.topMargin, params.rightMargin, editTMarginBottom);

            RelativeLayout.LayoutParams layoutParamsSHT = (RelativeLayout.LayoutParams) specialHintTextView.getLayoutParams();

            layoutParamsSHT.removeRule(RelativeLayout.RIGHT_OF);
            layoutParamsSHT.removeRule(RelativeLayout.END_OF);
            layoutParamsSHT.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            specialHintTextView.setLayoutParams(layoutParamsSHT);
            leftBlankOrTextWasInit = true;
        }
    }

    /**
     * Set once by setTextOfLeftBlankOrText after its one-time layout changes.
     */
    boolean leftBlankOrTextWasInit = false;


    public void setActionOnLeftBlankOrText(View.OnClickListener listener) {
        leftBlankOrText.setOnClickListener(listener);
    }

    /**
     * Stores the flag and reapplies it, then calls setElipsized so the focus listener is added or
     * removed to match; that happens only while toMakeElipsized is true.
     */
    public void setETFEnable(boolean enable) {
        editTextEnabled = enable;
        editText.setEnabled(enable);
        editText.setFocusable(enable);
        editText.setClickable(enable);
        setElipsized(toMakeElipsized);
    }

    /**
     * True paints the label, hint and text with the disabled grey; false restores the three
     * colours stored by the constructor.
     */
    public void setDisabledColor(Context context, boolean disabled) {
        if (disabled) {
            specialHintTextView.setTextColor(ContextCompat.getColor(context, R.color.gray_text_disabled));
            editText.setHintTextColor(ContextCompat.getColor(context, R.color.gray_text_disabled));
            editText.setTextColor(ContextCompat.getColor(context, R.color.gray_text_disabled));
        } else {
            specialHintTextView.setTextColor(specialHintTextColor);
            editText.setHintTextColor(mainHintTextColor);
            editText.setTextColor(editTextColor);
        }
    }

    /**
     * densityDpi divided by 160 is the density scale, so at 480 dpi 45 px gives 45 / 3 = 15 dp.
     */
    private static float convertPixelsToDpByDensityDpi(float px, Context context) {
        return px / (context.getResources().getDisplayMetrics().densityDpi / 160f);
    }

    private static float convertPixelsToDpByDensity(float px, Context context) {
        return px / (context.getResources().getDisplayMetrics().density / 160f);
    }

    /**
     * The result is pixels divided by the display density; at density 3.0, 45 px gives 15 dp,
     * which setTextSize then takes as a dp size.
     */
    private static float convertPixelsToDp(float px, Context context) {
        {
            float dp;
            dp = context.getResources().getDisplayMetrics().scaledDensity;
            dp = context.getResources().getDisplayMetrics().density;
            dp = context.getResources().getDisplayMetrics().densityDpi;

            dp = context.getResources().getDisplayMetrics().scaledDensity;
            dp = context.getResources().getDisplayMetrics().density;
            dp = context.getResources().getDisplayMetrics().densityDpi;

            dp = context.getResources().getDisplayMetrics().scaledDensity;
            dp = context.getResources().getDisplayMetrics().density;
            dp = context.getResources().getDisplayMetrics().scaledDensity;
        }
        return px / (context.getResources().getDisplayMetrics().density);
    }

    /**
     * Clears the left view's margins, shows it, and hands sizing to CommonUtils with the given
     * dimension resource id.
     */
    public void setLeftBlankByDimenId(int dimenId) {
        CommonUtils.setMargins(leftBlankOrText, 0, 0, 0, 0);
        leftBlankOrText.setVisibility(View.VISIBLE);
        CommonUtils.setViewHeightByDimenId(mContext,
                leftBlankOrText, dimenId);
    }

    /**
     * Same as above, but with a pixel size passed to CommonUtils.setViewWidthByInt; the
     * constructor uses it for a positive size attribute.
     */
    public final void setLeftBlankByInt(int size) {
        CommonUtils.setMargins(leftBlankOrText, 0, 0, 0, 0);
        leftBlankOrText.setVisibility(View.VISIBLE);
        CommonUtils.setViewWidthByInt(
                leftBlankOrText, size);
    }

    /**
     * Margins are cleared whether the view is shown or hidden; hiding uses GONE, so the view takes
     * no space.
     */
    public final void showLeftBlank(boolean show) {
        CommonUtils.setMargins(leftBlankOrText, 0, 0, 0, 0);
        if (show) {
            leftBlankOrText.setVisibility(View.VISIBLE);
        } else {
            leftBlankOrText.setVisibility(View.GONE);
        }
    }

    /**
     * Trimming means whitespace-only text counts as empty, so "  " also gets the error colours.
     */
    public void highlightIfEmpty() {
        boolean isEmptyAndPre = String.valueOf(editText.getText()).trim().isEmpty();
        if (isEmptyAndPre)
            highlightError();
    }

    /**
     * Uses the same trimmed emptiness check, but only for a visible field, so hidden fields never
     * count as empty.
     */
    public boolean isVisibleAndEmpty() {
        return isVisible() && String.valueOf(editText.getText()).trim().isEmpty();
    }

    public void highlightError() {
        specialHintTextView.setTextColor(highlightErrorColor);
        editText.setTextColor(highlightErrorColor);
        editText.setHintTextColor(highlightErrorColor);
        bottomDivider.setBackgroundColor(highlightErrorColor);
    }

    /**
     * Each colour is reset only when the current one differs from what is stored. The text colour
     * check also sets the hint colour, to editTextColor.
     */
    public void unHighlightError() {
        int current = specialHintTextView.getCurrentTextColor();
        if (current != specialHintTextColor) {
            specialHintTextView.setTextColor(specialHintTextColor);
        }

        current = editText.getCurrentTextColor();
        if (current != editTextColor) {
            editText.setTextColor(editTextColor);
            editText.setHintTextColor(editTextColor);
        }

        // A divider without a plain colour background counts as black here, so it is repainted
        // unless dividerColor is black too.
        current = Color.BLACK;
        Drawable background = bottomDivider.getBackground();
        if (background instanceof ColorDrawable)
          current = ((ColorDrawable) background).getColor();
        if (current != dividerColor) {
            bottomDivider.setBackgroundColor(dividerColor);
        }
    }

    public void setButtonListener(View.OnClickListener listener) {
        buttonEditText.setOnClickListener(listener);
    }

    public EditText getEditText() {
        return editText;
    }

    /**
     * Switches the label between VISIBLE and INVISIBLE, never GONE, so the layout height stays
     * fixed.
     */
    private void showHint(boolean show) {
        if (show) {
            specialHintTextView.setVisibility(VISIBLE);
        } else {
            specialHintTextView.setVisibility(INVISIBLE);
        }
    }

    private void initEditText() {
        TextWatcher textWatcher = new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // Every edit, including programmatic setText, clears error colours, shows the label
            // only while there is text, and then notifies the listener.
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                unHighlightError();
                showHint(editText.getText().length() > 0);
                if (textListener != null) {
                    textListener.changed();
                }
            }
        };
        editText.addTextChangedListener(textWatcher);
    }

    /**
     * Doesn't trim, so whitespace-only text counts as non-empty here, unlike highlightIfEmpty and
     * getTextETF.
     */
    public boolean isEmptyETF() {
        return editText.getText() == null || String.valueOf(editText.getText()).isEmpty();
    }

    /**
     * Returns the text with surrounding whitespace removed; "  abc " gives "abc".
     */
    public String getTextETF() {
        return editText.getText().toString().trim();
    }

    /**
     * Null becomes an empty string, which hides the label; the watcher also reacts to the new
     * text, and setElipsized then reapplies the single-line settings and focus listener.
     */
    public void setTextETF(String text) {
        if (text == null)
            text = "";
        editText.setText(text);
        showHint(!text.isEmpty());
        setElipsized(toMakeElipsized);
    }

    public void setTextETF(String text, int iconToLeft) {
        if (text == null)
            text = "";
        editText.setText(text);
        showHint(!text.isEmpty());
        setElipsized(toMakeElipsized);
        // The padding is in pixels; the icon resource goes on the start side, and 0 leaves the
        // other three sides without a drawable.
        editText.setCompoundDrawablePadding(8);
        editText.setCompoundDrawablesRelativeWithIntrinsicBounds(iconToLeft, 0, 0, 0);
    }

}
