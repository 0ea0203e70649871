/*
 * Builds the input form for one social link type, fixed at construction, and turns the typed text
 * into a link string. createView inflates that type's layout, binds the input, clear button,
 * counter and two tab buttons into fields, registers this object as the input's TextWatcher, and
 * posts a paste task for the paste row. As the text changes, afterTextChanged keeps the inherited
 * hasContent flag and the host's create button matched to whether the input is empty, and shows or
 * hides the clear button and counter. The mode field selects the tab: in mode 0 getLink puts a
 * type-specific prefix before the text, and in any other mode it returns the text as typed. The
 * reset methods clear the input and repaint the tabs and hint from the current mode, so mode must
 * be set before they run, and createView must run before anything that reads the bound views.
 */
package app.core;

import all.qrcodescanner.barcode.qrcode.scanner.R;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import qr.barcode.scanner.activity.CreateActivity;

/**
 * Implements TextWatcher so one object both builds the form and listens to its own input; the host
 * and hasContent fields it reads and writes are inherited from InputTypeBase, and host is cast to
 * CreateActivity wherever it is used.
 */
public final class SocialInputTab extends InputTypeBase implements TextWatcher {
    // 0 = Facebook, 1 = Instagram, 2 = PayPal, anything else = Twitter
    public final int type;
    /**
     * Assigned by createView right after contentInput; getLink treats null here as "form not built
     * yet" and returns null instead of throwing.
     */
    public View rootView;
    /**
     * Null until createView runs; every reader throws through Intrinsics when it is still null,
     * and the exception names the property contentTextView rather than this field's name.
     */
    public EditText contentInput;
    /**
     * The first tab, highlighted when mode is 0; reset methods throw naming tabBtn0 if it was
     * never bound.
     */
    public TextView tabButton0;
    /**
     * The second tab, highlighted when mode is 1; reset methods throw naming tabBtn1 if it was
     * never bound.
     */
    public TextView tabButton1;
    /**
     * Starts at 0. Value 0 means the first tab and a prefixed link, 1 means the second tab and the
     * raw text; any other value leaves both tabs unhighlighted and makes getLink return the raw
     * text.
     */
    public int mode;
    /**
     * Looked up without a null check in createView, so it may be null if a layout has no
     * clear_btn; every use in this class is guarded against null.
     */
    public ImageView clearButton;
    /**
     * Despite its name, receives the length of the input in chars, e.g. "alice" shows 5; may be
     * null like clearButton and every use is guarded.
     */
    public TextView wordCountView;

    public String userName;

    /** The clipboard text offered by the paste row (set when the form is shown). */
    public String clipText;

    private final void notifyTextInput(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void notifyTextDeleted(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void notifyTextReplaced(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void onCountChanged(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void onRangeChanged(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void onSpanChanged(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void onSelectionChanged(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void onTextUpdate(int i, int i2, int i3, CharSequence charSequence) {
    }

    /**
     * Stores the type only; no view exists yet, so getLink returns null and afterTextChanged or
     * the reset methods would throw until createView has run.
     */
    public SocialInputTab(int i) {
        this.type = i;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable s) {
        // All four cases run the same steps and differ only in which type they sit under, so a
        // change made to one case must be copied to the other three to keep the types consistent.
        switch (type) {
            case 0:
                EditText editText = this.contentInput;
                Object obj = null;
                // contentInput is null only before createView; the throw stops the watcher from
                // touching views that do not exist.
                if (editText == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("contentTextView");
                    throw null;
                }
                // isEmpty treats a zero-length string as empty, so text of only spaces counts as
                // content and enables the create button.
                boolean zIsEmpty = TextUtils.isEmpty(String.valueOf(editText.getText()));
                boolean z = !zIsEmpty;
                // The host is called only when emptiness flips against the stored hasContent, e.g.
                // "" to "a" sets hasContent true and calls enableCreateButton, while "a" to "ab"
                // skips this block entirely.
                if (z != this.hasContent) {
                    this.hasContent = z;
                    if (zIsEmpty) {
                        // host may be null, in which case hasContent is still updated but no
                        // button changes.
                        CreateActivity createActivity = (CreateActivity) this.host;
                        if (createActivity != null) {
                            createActivity.disableCreateButton();
                        }
                    } else {
                        CreateActivity createActivity2 = (CreateActivity) this.host;
                        if (createActivity2 != null) {
                            createActivity2.enableCreateButton();
                        }
                    }
                }
                EditText editText2 = this.contentInput;
                if (editText2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("contentTextView");
                    throw null;
                }
                // The text is read a second time so the counter below uses the same content the
                // user now sees.
                Editable text = editText2.getText();
                String strValueOf = text != null ? text.toString() : null;
                // Non-empty text makes the clear button and counter visible (0 is View.VISIBLE).
                if (!TextUtils.isEmpty(strValueOf)) {
                    ImageView imageView = this.clearButton;
                    if (imageView != null) {
                        imageView.setVisibility(0);
                    }
                    View view = this.wordCountView;
                    if (view != null) {
                        view.setVisibility(0);
                    }
                    // The counter text is built from the string length, e.g. typing "bob" shows 3
                    // and deleting one char then shows 2.
                    TextView textView = this.wordCountView;
                    if (textView != null) {
                        StringBuilder sb = new StringBuilder();
                        // Inside this branch the string is non-null, since TextUtils.isEmpty(null)
                        // is true, so the counter receives a number and not "null".
                        if (strValueOf != null) {
                            obj = Integer.valueOf(strValueOf.length());
                        }
                        sb.append(obj);
                        textView.setText(sb.toString());
                        return;
                    }
                    return;
                }
                // Empty text hides both views with View.GONE (8), so they take no space in the
                // layout until text returns.
                ImageView imageView2 = this.clearButton;
                if (imageView2 != null) {
                    imageView2.setVisibility(8);
                }
                View view2 = this.wordCountView;
                if (view2 != null) {
                    view2.setVisibility(8);
                    return;
                }
                return;
            // Second type; same emptiness flip, host update and counter steps as the first case.
            case 1:
                EditText editText3 = this.contentInput;
                Object obj2 = null;
                if (editText3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("contentTextView");
                    throw null;
                }
                boolean zIsEmpty2 = TextUtils.isEmpty(String.valueOf(editText3.getText()));
                boolean z2 = !zIsEmpty2;
                // Same flip rule as above: only a change between empty and non-empty reaches the
                // host.
                if (z2 != this.hasContent) {
                    this.hasContent = z2;
                    if (zIsEmpty2) {
                        CreateActivity createActivity3 = (CreateActivity) this.host;
                        if (createActivity3 != null) {
                            createActivity3.disableCreateButton();
                        }
                    } else {
                        CreateActivity createActivity4 = (CreateActivity) this.host;
                        if (createActivity4 != null) {
                            createActivity4.enableCreateButton();
                        }
                    }
                }
                EditText editText4 = this.contentInput;
                if (editText4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("contentTextView");
                    throw null;
                }
                Editable text2 = editText4.getText();
                String strValueOf2 = text2 != null ? text2.toString() : null;
                // Same visibility and length rules as the first case; e.g. "x_y" shows 3.
                if (!TextUtils.isEmpty(strValueOf2)) {
                    ImageView imageView3 = this.clearButton;
                    if (imageView3 != null) {
                        imageView3.setVisibility(0);
                    }
                    View view3 = this.wordCountView;
                    if (view3 != null) {
                        view3.setVisibility(0);
                    }
                    TextView textView2 = this.wordCountView;
                    if (textView2 != null) {
                        StringBuilder sb2 = new StringBuilder();
                        if (strValueOf2 != null) {
                            obj2 = Integer.valueOf(strValueOf2.length());
                        }
                        sb2.append(obj2);
                        textView2.setText(sb2.toString());
                        return;
                    }
                    return;
                }
                ImageView imageView4 = this.clearButton;
                if (imageView4 != null) {
                    imageView4.setVisibility(8);
                }
                View view4 = this.wordCountView;
                if (view4 != null) {
                    view4.setVisibility(8);
                    return;
                }
                return;
            // Third type; identical steps, so the PayPal form behaves the same as the others while
            // typing.
            case 2:
                EditText editText5 = this.contentInput;
                Object obj3 = null;
                if (editText5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("contentTextView");
                    throw null;
                }
                boolean zIsEmpty3 = TextUtils.isEmpty(String.valueOf(editText5.getText()));
                boolean z3 = !zIsEmpty3;
                // The stored hasContent decides whether the host must be told; repeated edits of
                // non-empty text leave the button alone.
                if (z3 != this.hasContent) {
                    this.hasContent = z3;
                    if (zIsEmpty3) {
                        CreateActivity createActivity5 = (CreateActivity) this.host;
                        if (createActivity5 != null) {
                            createActivity5.disableCreateButton();
                        }
                    } else {
                        CreateActivity createActivity6 = (CreateActivity) this.host;
                        if (createActivity6 != null) {
                            createActivity6.enableCreateButton();
                        }
                    }
                }
                EditText editText6 = this.contentInput;
                if (editText6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("contentTextView");
                    throw null;
                }
                Editable text3 = editText6.getText();
                String strValueOf3 = text3 != null ? text3.toString() : null;
                // Shown state for non-empty text, hidden state for empty text, exactly as in the
                // earlier cases.
                if (!TextUtils.isEmpty(strValueOf3)) {
                    ImageView imageView5 = this.clearButton;
                    if (imageView5 != null) {
                        imageView5.setVisibility(0);
                    }
                    View view5 = this.wordCountView;
                    if (view5 != null) {
                        view5.setVisibility(0);
                    }
                    TextView textView3 = this.wordCountView;
                    if (textView3 != null) {
                        StringBuilder sb3 = new StringBuilder();
                        if (strValueOf3 != null) {
                            obj3 = Integer.valueOf(strValueOf3.length());
                        }
                        sb3.append(obj3);
                        textView3.setText(sb3.toString());
                        return;
                    }
                    return;
                }
                ImageView imageView6 = this.clearButton;
                if (imageView6 != null) {
                    imageView6.setVisibility(8);
                }
                View view6 = this.wordCountView;
                if (view6 != null) {
                    view6.setVisibility(8);
                    return;
                }
                return;
            // Any type value other than 0, 1 or 2 lands here and uses the same steps.
            default:
                EditText editText7 = this.contentInput;
                Object obj4 = null;
                if (editText7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("contentTextView");
                    throw null;
                }
                boolean zIsEmpty4 = TextUtils.isEmpty(String.valueOf(editText7.getText()));
                boolean z4 = !zIsEmpty4;
                // Flip check against hasContent, as in every other case.
                if (z4 != this.hasContent) {
                    this.hasContent = z4;
                    if (zIsEmpty4) {
                        CreateActivity createActivity7 = (CreateActivity) this.host;
                        if (createActivity7 != null) {
                            createActivity7.disableCreateButton();
                        }
                    } else {
                        CreateActivity createActivity8 = (CreateActivity) this.host;
                        if (createActivity8 != null) {
                            createActivity8.enableCreateButton();
                        }
                    }
                }
                EditText editText8 = this.contentInput;
                if (editText8 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("contentTextView");
                    throw null;
                }
                Editable text4 = editText8.getText();
                String strValueOf4 = text4 != null ? text4.toString() : null;
                // Counter shows the char length, e.g. "@handle" gives 7; empty text hides the
                // button and counter below.
                if (!TextUtils.isEmpty(strValueOf4)) {
                    ImageView imageView7 = this.clearButton;
                    if (imageView7 != null) {
                        imageView7.setVisibility(0);
                    }
                    View view7 = this.wordCountView;
                    if (view7 != null) {
                        view7.setVisibility(0);
                    }
                    TextView textView4 = this.wordCountView;
                    if (textView4 != null) {
                        StringBuilder sb4 = new StringBuilder();
                        if (strValueOf4 != null) {
                            obj4 = Integer.valueOf(strValueOf4.length());
                        }
                        sb4.append(obj4);
                        textView4.setText(sb4.toString());
                        return;
                    }
                    return;
                }
                ImageView imageView8 = this.clearButton;
                if (imageView8 != null) {
                    imageView8.setVisibility(8);
                }
                View view8 = this.wordCountView;
                if (view8 != null) {
                    view8.setVisibility(8);
                    return;
                }
                return;
        }
    }

    @Override
    public final String getLink() {
        int i;
        switch (this.type) {
            case 0:
                // createView assigns contentInput before rootView, so once rootView is set the
                // input is bound and the throw below is reached only if contentInput was later set
                // to null.
                if (this.rootView == null) {
                    return null;
                }
                EditText editText = this.contentInput;
                if (editText != null) {
                    // Empty input is not rejected here; in mode 0 an empty string is still passed
                    // to HashUtils.concat after the prefix.
                    String string = editText.getText().toString();
                    // Mode 1 and any other nonzero mode both end in returning the text as typed,
                    // e.g. mode 1 with "abc" returns "abc".
                    if ((i = this.mode) != 0) {
                        if (i == 1) {
                            return string;
                        }
                    } else {
                        return HashUtils.concat("fb://profile/", string);
                    }
                    return string;
                }
                Intrinsics.throwUninitializedPropertyAccessException("contentTextView");
                throw null;
            case 1:
                // Same null-means-not-built rule as the first case.
                if (this.rootView == null) {
                    return null;
                }
                EditText editText2 = this.contentInput;
                if (editText2 != null) {
                    String string2 = editText2.getText().toString();
                    // Mode 0 uses the Instagram user scheme; in mode 1 the text is the link itself.
                    if ((i = this.mode) != 0) {
                        if (i == 1) {
                            return string2;
                        }
                    } else {
                        return HashUtils.concat("instagram://user?username=", string2);
                    }
                    return string2;
                }
                Intrinsics.throwUninitializedPropertyAccessException("contentTextView");
                throw null;
            // Third type checks only for mode 0; every other mode returns the raw text, which
            // gives the same results as the two-branch form used by the other cases.
            case 2:
                if (this.rootView == null) {
                    return null;
                }
                EditText editText3 = this.contentInput;
                if (editText3 != null) {
                    String string3 = editText3.getText().toString();
                    if (this.mode == 0) {
                        // Mode 0 treats the text as a name and places it after the https paypal.me
                        // address, so the result is an https link rather than an app scheme.
                        return HashUtils.concat("https://www.paypal.me/", string3);
                    }
                    return string3;
                }
                Intrinsics.throwUninitializedPropertyAccessException("contentTextView");
                throw null;
            default:
                // Same rootView guard as the other cases.
                if (this.rootView == null) {
                    return null;
                }
                EditText editText4 = this.contentInput;
                if (editText4 != null) {
                    String string4 = editText4.getText().toString();
                    // Mode 0 treats the text as a screen name; mode 1 or any other value returns
                    // it unchanged.
                    if ((i = this.mode) != 0) {
                        if (i == 1) {
                            return string4;
                        }
                    } else {
                        return HashUtils.concat("twitter://user?screen_name=", string4);
                    }
                    return string4;
                }
                Intrinsics.throwUninitializedPropertyAccessException("contentTextView");
                throw null;
        }
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        switch (this.type) {
        }
    }

    @Override
    public final View createView(CreateActivity createActivity) {
        LayoutInflater layoutInflaterFrom;
        int i;
        // Only the layout resource depends on type; a type outside 0 to 2 gets the twitter layout.
        switch (this.type) {
            case 0:
                layoutInflaterFrom = LayoutInflater.from(createActivity);
                i = R.layout.facebook_generate_layout;
                break;
            case 1:
                layoutInflaterFrom = LayoutInflater.from(createActivity);
                i = R.layout.instagram_generate_layout;
                break;
            case 2:
                layoutInflaterFrom = LayoutInflater.from(createActivity);
                i = R.layout.paypal_generate_layout;
                break;
            default:
                layoutInflaterFrom = LayoutInflater.from(createActivity);
                i = R.layout.twitter_generate_layout;
                break;
        }
        // Inflated with a null parent, so the returned root is not attached to any container here.
        View viewInflate = layoutInflaterFrom.inflate(i, null);
        // Every case binds the same ids, so each of the four layouts must define input_text3,
        // tab_btn_0, tab_btn_1 and paste_layout; the checkNotNull calls throw if the first three
        // are missing, and the post call below fails if paste_layout is missing.
        switch (this.type) {
            case 0:
                View viewFindViewById = viewInflate.findViewById(R.id.input_text3);
                Intrinsics.checkNotNullExpressionValue(viewFindViewById, "findViewById(...)");
                EditText editText = (EditText) viewFindViewById;
                // contentInput is set before rootView and before the watcher is added, so
                // getLink's rootView check implies a bound input and the first watcher call finds
                // contentInput set.
                this.contentInput = editText;
                this.rootView = viewInflate;
                editText.addTextChangedListener(this);
                // clear_btn and word_count are looked up without checks and may be null; the rest
                // of the class guards each use.
                this.clearButton = (ImageView) viewInflate.findViewById(R.id.clear_btn);
                this.wordCountView = (TextView) viewInflate.findViewById(R.id.word_count);
                ImageView imageView = this.clearButton;
                if (imageView != null) {
                    // Each control gets its own SocialTabClickListener with a different int, 0 for
                    // the clear button, 1 for tab_btn_0 and 2 for tab_btn_1, so one listener class
                    // serves all three.
                    imageView.setOnClickListener(new SocialTabClickListener(this, 0));
                }
                // tabButton1 is bound before tabButton0's listener is added and is checked for
                // null again before its own listener.
                View viewFindViewById2 = viewInflate.findViewById(R.id.tab_btn_1);
                Intrinsics.checkNotNullExpressionValue(viewFindViewById2, "findViewById(...)");
                this.tabButton1 = (TextView) viewFindViewById2;
                View viewFindViewById3 = viewInflate.findViewById(R.id.tab_btn_0);
                Intrinsics.checkNotNullExpressionValue(viewFindViewById3, "findViewById(...)");
                TextView textView = (TextView) viewFindViewById3;
                this.tabButton0 = textView;
                textView.setOnClickListener(new SocialTabClickListener(this, 1));
                TextView textView2 = this.tabButton1;
                if (textView2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tabBtn1");
                    throw null;
                }
                textView2.setOnClickListener(new SocialTabClickListener(this, 2));
                // The paste row is cast to LinearLayout and given, with the host activity and the
                // row itself, to a SocialPasteTask through post, so that task runs later from the
                // view's queue and not during inflation.
                View viewFindViewById4 = viewInflate.findViewById(R.id.paste_layout);
                ((LinearLayout) viewFindViewById4).post(new SocialPasteTask(this, createActivity, viewFindViewById4));
                break;
            // Second type; binds and wires the same ids in the same order as the first case.
            case 1:
                View viewFindViewById5 = viewInflate.findViewById(R.id.input_text3);
                Intrinsics.checkNotNullExpressionValue(viewFindViewById5, "findViewById(...)");
                EditText editText2 = (EditText) viewFindViewById5;
                this.contentInput = editText2;
                this.rootView = viewInflate;
                editText2.addTextChangedListener(this);
                this.clearButton = (ImageView) viewInflate.findViewById(R.id.clear_btn);
                this.wordCountView = (TextView) viewInflate.findViewById(R.id.word_count);
                ImageView imageView2 = this.clearButton;
                if (imageView2 != null) {
                    imageView2.setOnClickListener(new SocialTabClickListener(this, 0));
                }
                // Same tab binding as the first case; tab listeners use ints 1 and 2.
                View viewFindViewById6 = viewInflate.findViewById(R.id.tab_btn_1);
                Intrinsics.checkNotNullExpressionValue(viewFindViewById6, "findViewById(...)");
                this.tabButton1 = (TextView) viewFindViewById6;
                View viewFindViewById7 = viewInflate.findViewById(R.id.tab_btn_0);
                Intrinsics.checkNotNullExpressionValue(viewFindViewById7, "findViewById(...)");
                TextView textView3 = (TextView) viewFindViewById7;
                this.tabButton0 = textView3;
                textView3.setOnClickListener(new SocialTabClickListener(this, 1));
                TextView textView4 = this.tabButton1;
                if (textView4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tabBtn1");
                    throw null;
                }
                textView4.setOnClickListener(new SocialTabClickListener(this, 2));
                // Paste task posted the same way as in the first case.
                View viewFindViewById8 = viewInflate.findViewById(R.id.paste_layout);
                ((LinearLayout) viewFindViewById8).post(new SocialPasteTask(this, createActivity, viewFindViewById8));
                break;
            // Third type; identical binding, so its input feeds the same watcher and tab
            // listeners.
            case 2:
                View viewFindViewById9 = viewInflate.findViewById(R.id.input_text3);
                Intrinsics.checkNotNullExpressionValue(viewFindViewById9, "findViewById(...)");
                EditText editText3 = (EditText) viewFindViewById9;
                this.contentInput = editText3;
                this.rootView = viewInflate;
                editText3.addTextChangedListener(this);
                this.clearButton = (ImageView) viewInflate.findViewById(R.id.clear_btn);
                this.wordCountView = (TextView) viewInflate.findViewById(R.id.word_count);
                ImageView imageView3 = this.clearButton;
                if (imageView3 != null) {
                    imageView3.setOnClickListener(new SocialTabClickListener(this, 0));
                }
                View viewFindViewById10 = viewInflate.findViewById(R.id.tab_btn_1);
                Intrinsics.checkNotNullExpressionValue(viewFindViewById10, "findViewById(...)");
                this.tabButton1 = (TextView) viewFindViewById10;
                View viewFindViewById11 = viewInflate.findViewById(R.id.tab_btn_0);
                Intrinsics.checkNotNullExpressionValue(viewFindViewById11, "findViewById(...)");
                TextView textView5 = (TextView) viewFindViewById11;
                this.tabButton0 = textView5;
                textView5.setOnClickListener(new SocialTabClickListener(this, 1));
                TextView textView6 = this.tabButton1;
                if (textView6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tabBtn1");
                    throw null;
                }
                textView6.setOnClickListener(new SocialTabClickListener(this, 2));
                // Paste task posted exactly as in the other cases.
                View viewFindViewById12 = viewInflate.findViewById(R.id.paste_layout);
                ((LinearLayout) viewFindViewById12).post(new SocialPasteTask(this, createActivity, viewFindViewById12));
                break;
            // Remaining types use the same binding and listener wiring.
            default:
                View viewFindViewById13 = viewInflate.findViewById(R.id.input_text3);
                Intrinsics.checkNotNullExpressionValue(viewFindViewById13, "findViewById(...)");
                EditText editText4 = (EditText) viewFindViewById13;
                this.contentInput = editText4;
                this.rootView = viewInflate;
                editText4.addTextChangedListener(this);
                this.clearButton = (ImageView) viewInflate.findViewById(R.id.clear_btn);
                this.wordCountView = (TextView) viewInflate.findViewById(R.id.word_count);
                ImageView imageView4 = this.clearButton;
                if (imageView4 != null) {
                    imageView4.setOnClickListener(new SocialTabClickListener(this, 0));
                }
                View viewFindViewById14 = viewInflate.findViewById(R.id.tab_btn_1);
                Intrinsics.checkNotNullExpressionValue(viewFindViewById14, "findViewById(...)");
                this.tabButton1 = (TextView) viewFindViewById14;
                View viewFindViewById15 = viewInflate.findViewById(R.id.tab_btn_0);
                Intrinsics.checkNotNullExpressionValue(viewFindViewById15, "findViewById(...)");
                TextView textView7 = (TextView) viewFindViewById15;
                this.tabButton0 = textView7;
                textView7.setOnClickListener(new SocialTabClickListener(this, 1));
                TextView textView8 = this.tabButton1;
                if (textView8 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tabBtn1");
                    throw null;
                }
                textView8.setOnClickListener(new SocialTabClickListener(this, 2));
                // Paste row handled the same as above.
                View viewFindViewById16 = viewInflate.findViewById(R.id.paste_layout);
                ((LinearLayout) viewFindViewById16).post(new SocialPasteTask(this, createActivity, viewFindViewById16));
                break;
        }
        // The root is the same view stored in rootView, so getLink stops returning null once this
        // has run.
        return viewInflate;
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        switch (this.type) {
        }
    }

    /**
     * Returns the form to an empty state and repaints the tabs and hint for the current mode; mode
     * is only read here, so the caller must set it first.
     */
    public void resetInputState() {
        EditText editText = this.contentInput;
        if (editText == null) {
            Intrinsics.throwUninitializedPropertyAccessException("contentTextView");
            throw null;
        }
        // Clearing the Editable notifies the registered watcher, so afterTextChanged also runs and
        // may flip hasContent to false and disable the create button.
        Editable text = editText.getText();
        if (text != null) {
            text.clear();
        }
        // These steps repeat what the watcher does so the form ends hidden and disabled whatever
        // state hasContent held before.
        ImageView imageView = this.clearButton;
        if (imageView != null) {
            imageView.setVisibility(8);
        }
        View view = this.wordCountView;
        if (view != null) {
            view.setVisibility(8);
        }
        // Called unconditionally, even when the text was already empty and hasContent already
        // false; hasContent is not written directly here.
        CreateActivity createActivity = (CreateActivity) this.host;
        if (createActivity != null) {
            createActivity.disableCreateButton();
        }
        // First both tabs get the unchecked grey color and plain underline, then only the tab
        // matching mode is recolored, so exactly one tab is highlighted for mode 0 or 1.
        TextView textView = this.tabButton0;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tabBtn0");
            throw null;
        }
        // Colors and drawables are resolved from the view's Resources each time, so the current
        // theme and configuration values apply.
        textView.setTextColor(textView.getResources().getColor(R.color.unchecked_grey));
        TextView textView2 = this.tabButton0;
        if (textView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tabBtn0");
            throw null;
        }
        textView2.setBackground(textView2.getResources().getDrawable(R.drawable.shape_under_line));
        TextView textView3 = this.tabButton1;
        if (textView3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tabBtn1");
            throw null;
        }
        textView3.setTextColor(textView3.getResources().getColor(R.color.unchecked_grey));
        TextView textView4 = this.tabButton1;
        if (textView4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tabBtn1");
            throw null;
        }
        textView4.setBackground(textView4.getResources().getDrawable(R.drawable.shape_under_line));
        int i = this.mode;
        // Mode 0: the first tab turns blue with the checked underline and the hint asks for a
        // username.
        if (i == 0) {
            TextView textView5 = this.tabButton0;
            if (textView5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("tabBtn0");
                throw null;
            }
            textView5.setTextColor(textView5.getResources().getColor(R.color.checked_blue));
            TextView textView6 = this.tabButton0;
            if (textView6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("tabBtn0");
                throw null;
            }
            textView6.setBackground(textView6.getResources().getDrawable(R.drawable.shape_under_line_checked));
            EditText editText2 = this.contentInput;
            if (editText2 != null) {
                editText2.setHint(R.string.username_hint);
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("contentTextView");
                throw null;
            }
        }
        // Any mode other than 0 or 1 stops here with both tabs grey and the hint left as it was.
        if (i != 1) {
            return;
        }
        TextView textView7 = this.tabButton1;
        if (textView7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tabBtn1");
            throw null;
        }
        TextView textView8 = this.tabButton0;
        if (textView8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tabBtn0");
            throw null;
        }
        // tabButton1's color is looked up through tabButton0's Resources; both views come from the
        // same inflated layout, so the lookup gives the same value.
        textView7.setTextColor(textView8.getResources().getColor(R.color.checked_blue));
        TextView textView9 = this.tabButton1;
        if (textView9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tabBtn1");
            throw null;
        }
        TextView textView10 = this.tabButton0;
        if (textView10 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tabBtn0");
            throw null;
        }
        textView9.setBackground(textView10.getResources().getDrawable(R.drawable.shape_under_line_checked));
        EditText editText3 = this.contentInput;
        if (editText3 != null) {
            // Mode 1: the second tab is highlighted and the hint asks for a URL, matching getLink
            // returning the text unchanged in this mode.
            editText3.setHint(R.string.type_here_url);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("contentTextView");
            throw null;
        }
    }

    /**
     * Same steps and results as resetInputState; only the order of the mode checks differs, with
     * mode 1 handled first and mode 0 at the end.
     */
    public void resetUrlInput() {
        EditText editText = this.contentInput;
        if (editText == null) {
            Intrinsics.throwUninitializedPropertyAccessException("contentTextView");
            throw null;
        }
        // Clearing text also runs the watcher, as in resetInputState.
        Editable text = editText.getText();
        if (text != null) {
            text.clear();
        }
        ImageView imageView = this.clearButton;
        if (imageView != null) {
            imageView.setVisibility(8);
        }
        View view = this.wordCountView;
        if (view != null) {
            view.setVisibility(8);
        }
        CreateActivity createActivity = (CreateActivity) this.host;
        if (createActivity != null) {
            createActivity.disableCreateButton();
        }
        // Both tabs reset to grey before one is re-highlighted below.
        TextView textView = this.tabButton0;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tabBtn0");
            throw null;
        }
        textView.setTextColor(textView.getResources().getColor(R.color.unchecked_grey));
        TextView textView2 = this.tabButton0;
        if (textView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tabBtn0");
            throw null;
        }
        textView2.setBackground(textView2.getResources().getDrawable(R.drawable.shape_under_line));
        TextView textView3 = this.tabButton1;
        if (textView3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tabBtn1");
            throw null;
        }
        textView3.setTextColor(textView3.getResources().getColor(R.color.unchecked_grey));
        TextView textView4 = this.tabButton1;
        if (textView4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tabBtn1");
            throw null;
        }
        textView4.setBackground(textView4.getResources().getDrawable(R.drawable.shape_under_line));
        int i = this.mode;
        // A mode other than 0 or 1 returns here with no tab highlighted.
        if (i != 0) {
            if (i != 1) {
                return;
            }
            TextView textView5 = this.tabButton1;
            if (textView5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("tabBtn1");
                throw null;
            }
            TextView textView6 = this.tabButton0;
            if (textView6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("tabBtn0");
                throw null;
            }
            // Mode 1 highlights the second tab using tabButton0's Resources, as resetInputState
            // does.
            textView5.setTextColor(textView6.getResources().getColor(R.color.checked_blue));
            TextView textView7 = this.tabButton1;
            if (textView7 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("tabBtn1");
                throw null;
            }
            TextView textView8 = this.tabButton0;
            if (textView8 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("tabBtn0");
                throw null;
            }
            textView7.setBackground(textView8.getResources().getDrawable(R.drawable.shape_under_line_checked));
            EditText editText2 = this.contentInput;
            if (editText2 != null) {
                // URL hint for mode 1.
                editText2.setHint(R.string.type_here_url);
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("contentTextView");
                throw null;
            }
        }
        // Reached only for mode 0: the first tab is highlighted and the username hint set.
        TextView textView9 = this.tabButton0;
        if (textView9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tabBtn0");
            throw null;
        }
        textView9.setTextColor(textView9.getResources().getColor(R.color.checked_blue));
        TextView textView10 = this.tabButton0;
        if (textView10 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tabBtn0");
            throw null;
        }
        textView10.setBackground(textView10.getResources().getDrawable(R.drawable.shape_under_line_checked));
        EditText editText3 = this.contentInput;
        if (editText3 != null) {
            editText3.setHint(R.string.username_hint);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("contentTextView");
            throw null;
        }
    }

    /**
     * Same sequence as resetInputState, step for step; mode must already hold the wanted value.
     */
    public void resetUsernameInput() {
        EditText editText = this.contentInput;
        if (editText == null) {
            Intrinsics.throwUninitializedPropertyAccessException("contentTextView");
            throw null;
        }
        // Clearing fires the watcher before the explicit hide and disable steps.
        Editable text = editText.getText();
        if (text != null) {
            text.clear();
        }
        ImageView imageView = this.clearButton;
        if (imageView != null) {
            imageView.setVisibility(8);
        }
        View view = this.wordCountView;
        if (view != null) {
            view.setVisibility(8);
        }
        CreateActivity createActivity = (CreateActivity) this.host;
        if (createActivity != null) {
            createActivity.disableCreateButton();
        }
        // Both tabs grey first, so the previously highlighted tab does not stay blue after a mode
        // change.
        TextView textView = this.tabButton0;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tabBtn0");
            throw null;
        }
        textView.setTextColor(textView.getResources().getColor(R.color.unchecked_grey));
        TextView textView2 = this.tabButton0;
        if (textView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tabBtn0");
            throw null;
        }
        textView2.setBackground(textView2.getResources().getDrawable(R.drawable.shape_under_line));
        TextView textView3 = this.tabButton1;
        if (textView3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tabBtn1");
            throw null;
        }
        textView3.setTextColor(textView3.getResources().getColor(R.color.unchecked_grey));
        TextView textView4 = this.tabButton1;
        if (textView4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tabBtn1");
            throw null;
        }
        textView4.setBackground(textView4.getResources().getDrawable(R.drawable.shape_under_line));
        int i = this.mode;
        // Mode 0 highlights the first tab with the username hint.
        if (i == 0) {
            TextView textView5 = this.tabButton0;
            if (textView5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("tabBtn0");
                throw null;
            }
            textView5.setTextColor(textView5.getResources().getColor(R.color.checked_blue));
            TextView textView6 = this.tabButton0;
            if (textView6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("tabBtn0");
                throw null;
            }
            textView6.setBackground(textView6.getResources().getDrawable(R.drawable.shape_under_line_checked));
            EditText editText2 = this.contentInput;
            if (editText2 != null) {
                editText2.setHint(R.string.username_hint);
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("contentTextView");
                throw null;
            }
        }
        // Other modes beyond 0 and 1 leave both tabs grey and the hint untouched.
        if (i != 1) {
            return;
        }
        TextView textView7 = this.tabButton1;
        if (textView7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tabBtn1");
            throw null;
        }
        TextView textView8 = this.tabButton0;
        if (textView8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tabBtn0");
            throw null;
        }
        // Mode 1 highlights the second tab and sets the URL hint below.
        textView7.setTextColor(textView8.getResources().getColor(R.color.checked_blue));
        TextView textView9 = this.tabButton1;
        if (textView9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tabBtn1");
            throw null;
        }
        TextView textView10 = this.tabButton0;
        if (textView10 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tabBtn0");
            throw null;
        }
        textView9.setBackground(textView10.getResources().getDrawable(R.drawable.shape_under_line_checked));
        EditText editText3 = this.contentInput;
        if (editText3 != null) {
            editText3.setHint(R.string.type_here_url);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("contentTextView");
            throw null;
        }
    }

    /**
     * Same steps as resetUrlInput except that mode 1 sets the PayPal link hint instead of the
     * generic URL hint, matching getLink passing raw text through in that mode.
     */
    public void resetPaypalInput() {
        EditText editText = this.contentInput;
        if (editText == null) {
            Intrinsics.throwUninitializedPropertyAccessException("contentTextView");
            throw null;
        }
        // Clearing triggers the watcher, which hides the clear button and counter as well.
        Editable text = editText.getText();
        if (text != null) {
            text.clear();
        }
        ImageView imageView = this.clearButton;
        if (imageView != null) {
            imageView.setVisibility(8);
        }
        View view = this.wordCountView;
        if (view != null) {
            view.setVisibility(8);
        }
        // Create button disabled regardless of the previous hasContent value.
        CreateActivity createActivity = (CreateActivity) this.host;
        if (createActivity != null) {
            createActivity.disableCreateButton();
        }
        // Both tabs reset to the unchecked look before the mode check.
        TextView textView = this.tabButton0;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tabBtn0");
            throw null;
        }
        textView.setTextColor(textView.getResources().getColor(R.color.unchecked_grey));
        TextView textView2 = this.tabButton0;
        if (textView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tabBtn0");
            throw null;
        }
        textView2.setBackground(textView2.getResources().getDrawable(R.drawable.shape_under_line));
        TextView textView3 = this.tabButton1;
        if (textView3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tabBtn1");
            throw null;
        }
        textView3.setTextColor(textView3.getResources().getColor(R.color.unchecked_grey));
        TextView textView4 = this.tabButton1;
        if (textView4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tabBtn1");
            throw null;
        }
        textView4.setBackground(textView4.getResources().getDrawable(R.drawable.shape_under_line));
        int i = this.mode;
        // Mode values other than 0 and 1 return here with no tab highlighted.
        if (i != 0) {
            if (i != 1) {
                return;
            }
            TextView textView5 = this.tabButton1;
            if (textView5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("tabBtn1");
                throw null;
            }
            TextView textView6 = this.tabButton0;
            if (textView6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("tabBtn0");
                throw null;
            }
            textView5.setTextColor(textView6.getResources().getColor(R.color.checked_blue));
            TextView textView7 = this.tabButton1;
            if (textView7 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("tabBtn1");
                throw null;
            }
            TextView textView8 = this.tabButton0;
            if (textView8 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("tabBtn0");
                throw null;
            }
            textView7.setBackground(textView8.getResources().getDrawable(R.drawable.shape_under_line_checked));
            EditText editText2 = this.contentInput;
            if (editText2 != null) {
                // Mode 1 asks for a full paypal.me link, since getLink returns the text unchanged
                // when mode is not 0.
                editText2.setHint(R.string.paypal_me_link_hint);
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("contentTextView");
                throw null;
            }
        }
        // Reached only for mode 0: first tab highlighted.
        TextView textView9 = this.tabButton0;
        if (textView9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tabBtn0");
            throw null;
        }
        textView9.setTextColor(textView9.getResources().getColor(R.color.checked_blue));
        TextView textView10 = this.tabButton0;
        if (textView10 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tabBtn0");
            throw null;
        }
        textView10.setBackground(textView10.getResources().getDrawable(R.drawable.shape_under_line_checked));
        EditText editText3 = this.contentInput;
        if (editText3 != null) {
            // Mode 0 asks for a username, which getLink places after the paypal.me address.
            editText3.setHint(R.string.username_hint);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("contentTextView");
            throw null;
        }
    }
}
