package com.brarilix.app.ui.view;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.brarilix.app.ui.viewprocessor.PaymentDataProcessor;
import com.brarilix.app.util.Config;
import com.fenbelix.core.utils.EnglishNumberToWords;

import in.rebase.app.R;

import java.text.DecimalFormat;

import javax.inject.Inject;

/**
 * Class is designed to implement formatting of the currency in the given Text View.
 * Finds the both numeric format and English word format of the amount while entering.
 */
public class CurrencyTextFormatter implements TextWatcher {

    private EditText sourceEditText; //Text field where currency needs to be converted to readable amount.
    private TextView wordsTextView; //Text View where the entered amount in words needs to show
    private boolean mEditing; //Stores the state of any changes happening to the view

    /**
     * Must be set before the first non-empty text change, because formatting the amount calls it.
     */
    @Inject
    public PaymentDataProcessor mPaymentDataProcessor;

    @Inject
    public CurrencyTextFormatter() {
    }

    private long mNumericValue = 0; //holds the value of amount entered in currency

    public long getNumericValue()
    {
        return mNumericValue;
    }

    /**
     * Method is used to attach the amount field and words display field
     * @param sourceEditText Editable field where user enters the amount
     * @param wordsTextView Current read only TextView where the amount needs to show in words
     * */
    public void init(EditText sourceEditText, TextView wordsTextView) {
        this.sourceEditText = sourceEditText;
        this.wordsTextView = wordsTextView;
        sourceEditText.addTextChangedListener(this);
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // setText below fires afterTextChanged again on the same thread; while mEditing is true
        // those nested calls do nothing, so there is no endless rewrite loop.
        if (!mEditing) {
            // Guard against re-entry while the text is being rewritten below
            mEditing = true;

            // Grab the text string from the input view
            String asString = editable.toString().replaceAll(",", "").replaceAll(Config.appName, "").trim();

            // The field counts as empty only after commas, the app name and surrounding spaces are
            // removed, so a lone app name or "," also clears the field and resets the value to 0.
            if (asString.isEmpty()) {
                // When set blank value to 0
                sourceEditText.setText("");
                mNumericValue = 0;
                if (wordsTextView != null)
                    wordsTextView.setText("");
            } else {

                // Grab the numeric value
                try {
                    // Input that is not all digits, or that is beyond the long range, leaves the
                    // value at 0, and the field is then rewritten with the formatted 0.
                    mNumericValue = Long.parseLong(asString);
                } catch (NumberFormatException e) {
                    mNumericValue = 0;
                }

                String newAmount = mPaymentDataProcessor.formatAmount(mNumericValue);
                sourceEditText.setText(newAmount);
                // setText moves the cursor to the start, so it is put back at the end to let
                // typing continue.
                sourceEditText.setSelection(newAmount.length());

                if (wordsTextView != null) {

                    if (mNumericValue == 0 ){
                        asString = "zero";
                    } else
                    { // split into billions, millions, thousands and the rest
                        String inputStr = Long.toString(mNumericValue);
                        // Pads to at least 12 digits and takes the groups from the right, e.g.
                        // 1234567 gives "000001234567", so l=0, m=1, th=234, h=567; any digits
                        // before the last 9 make up l.
                        DecimalFormat df = new DecimalFormat("000000000000");
                        inputStr = df.format(mNumericValue);
                        int n = inputStr.length();
                        long l = Long.parseLong(inputStr.substring(0,n-9));
                        int m = Integer.parseInt(inputStr.substring(n-9,n-6)),
                                th = Integer.parseInt(inputStr.substring(n-6,n-3)),
                                h = Integer.parseInt(inputStr.substring(n-3,n));
                        asString =  ((l==0)?"":(l==1)?countInWords(l)+" Billion ":countInWords(l)+" Billion ")
                                + ((m==0)?"":(m==1)?EnglishNumberToWords.toWords(m)+" Million ":EnglishNumberToWords.toWords(m)+" Million ")
                                + ((th==0)?"":(th==1)?"One Thousand ":EnglishNumberToWords.toWords(th)+" Thousand ")
                                + EnglishNumberToWords.toWords(h);

                        // Removes leading spaces left by the empty groups and turns runs of spaces
                        // between words into one space.
                        asString = asString.replaceAll("^\\s+", "").replaceAll("\\b\\s{2,}\\b", " ");


                    }

                    wordsTextView.setText(
                            sourceEditText.getResources().getString(R.string.amount_with_currency_word, asString));
                }
            }
            // Cleared only after both views are written, so the nested callbacks above stay
            // ignored.
            mEditing = false;
        }
    }

    private static String countInWords(long count) {
        String[] names = {" Billion ", " Million ", " Thousand "};
        long[] sizes = {1000000000L, 1000000L, 1000L};
        for (int i = 0; i < sizes.length; i++)
            if (count >= sizes[i])
                return (countInWords(count / sizes[i]) + names[i]
                        + ((count % sizes[i] == 0) ? "" : countInWords(count % sizes[i]))).trim();
        return EnglishNumberToWords.toWords((int) count);
    }

}
