/*
 * Records edits to form text fields as a compact string of typed characters, spaces and deletions.
 * It then checks that the string replays to the field's final text and hands the result to
 * serialization. The constructor registers this object with the form fragment as its field-input
 * listener, and recordFieldInput attaches a TextWatcher to each field. The watcher groups
 * consecutive edits into chunks held in the one-element array fields. encodeAttributes moves a
 * finished chunk into the field's running encoding, and logFormSubmitEvent closes the field's
 * encoding, verifies it with decoder and resets the buffers. Every watcher on an instance shares
 * these buffers, and count and previousAttribute are static, so one field is tracked at a time and
 * a change in another field flushes the previous one first.
 */
package com.brarilix.app.events;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.brarilix.app.customListeners.LogFieldInputListener;
import com.brarilix.app.datasync.SerializerUtility;
import com.brarilix.app.ui.fragment.GenericFormFragment;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * Each chunk is encoded as a three-digit start position, a three-digit symbol count and that many
 * symbols, where '+' stands for whitespace, '-' for one deleted character and any other symbol for
 * itself.
 */
public class TextViewFieldInputEvent extends RecordFieldInputEvent<TextView> implements LogFieldInputListener {

    public EventBus mEventBus;
    /**
     * Marker written into a chunk in place of any whitespace character; decoder turns it back into
     * a single space.
     */
    private final String WHITE_SPACE = "+";
    /**
     * Marker for one deleted character; on replay it removes the character at the chunk's current
     * position without advancing.
     */
    private final String BACK_SPACE = "-";
    /**
     * Per-flush payload of attribute name to encoded edits plus an "isCorrect" flag;
     * logFormSubmitEvent sets it to null after use and recreates it on the next flush.
     */
    private Map<String,String> map = new HashMap<>();
    public String[] attributeName = new String[1];
    /**
     * Static, so shared by all instances: the field whose edits are being recorded;
     * afterTextChanged sets it and logFormSubmitEvent clears it to null.
     */
    private static String[] previousAttribute = new String[1];
    public int[] currentStart = new int[1];
    public int[] previousStart = new int[1];
    public int[] insertPosition = new int[1];
    public int[] startPosition = new int[1];
    /**
     * Static symbol count of the open chunk; inside the watcher it is written as
     * TextViewFieldInputEvent.count because the TextWatcher callbacks' own count parameter hides
     * it.
     */
    public static int[] count = new int[1];
    public String[] currentString = new String[1];
    public String[] previousString = new String[1];
    public String[] previousCharSeq = new String[1];
    /**
     * Symbols of the open chunk, not yet prefixed with its header.
     */
    public StringBuilder[] currentEncodingString = new StringBuilder[1];
    /**
     * Finished chunks of the current field, each already carrying its six-digit header.
     */
    public String[] previousEncodingString = new String[1];
    public Class fragment;
    /**
     * Latest full text of the field from afterTextChanged; it becomes the final chunk that the
     * replay must match.
     */
    public String[] lastEditable = new String[1];
    public String[] previousFieldName = new String[1];
    public String[] encodedString  = new String[1];
    /**
     * Per attribute, the encoding history already flushed, so a field edited again later continues
     * from its earlier chunks.
     */
    public Map<String,String> encodedValuesMap = new HashMap<>();
    /**
     * Per attribute, the field's text when beforeTextChanged first saw it, used as an opening
     * chunk so replay starts from that text; replaceable through setPreviousEditedValues.
     */
    public Map<String,String> previousEditedValues = new HashMap<>();

    /**
     * Looks up setLogFieldInputListener on GenericFormFragment by reflection and calls it on
     * formFragment with this object, so formFragment must be a GenericFormFragment; if the method
     * is missing or the call fails, the stack trace is printed and no listener is registered.
     */
    public TextViewFieldInputEvent(EventBus eventBus, Object formFragment) {

        mEventBus = eventBus;
        fragment = GenericFormFragment.class;
        fragment.getMethods();
        Method mInput = null;

        try {
                mInput = fragment.getDeclaredMethod("setLogFieldInputListener", LogFieldInputListener.class);
             } catch (NoSuchMethodException e) {
                  e.printStackTrace();
            }

            if (mInput != null) {
                try {
                       mInput.invoke(formFragment, this);
                    } catch (IllegalAccessException e) {
                             e.printStackTrace();
                    } catch (InvocationTargetException e) {
                             e.printStackTrace();
                         }
                    }

               }

    /**
     * Replays the encoding onto an empty buffer and returns whether it reproduces the final chunk.
     * Example: "000002ab" + "002001c" + "000003abc" builds "ab", then inserts "c" at 2; the last
     * header's length 3 equals what remains, so "abc" is compared with "abc" and the result is
     * true. Empty input, input that runs out before a final chunk, and malformed headers
     * (exception caught) all return false.
     */
    private boolean decoder(String encodedAttributeValue, String attributeName) {
        try {
            StringBuilder encodedAttributeValueSB  = new StringBuilder();
            encodedAttributeValueSB.append(encodedAttributeValue);
            StringBuilder editedValue = new StringBuilder();
            int currInsertPos = 0;
            int currInsertValLength = 0;
            int attributeValLength = encodedAttributeValueSB.length();

            //very simple mechanism to extract position and length + original value
            while (attributeValLength > 0) {
                // each chunk starts with a 3-digit position and a 3-digit length
                currInsertPos = Integer.valueOf(encodedAttributeValueSB.substring(0, 3));
                // Headers are read as exactly three digits, so the format holds only while
                // positions and counts stay below 1000.
                currInsertValLength = Integer.valueOf(encodedAttributeValueSB.substring(3, 6));
                encodedAttributeValueSB.replace(0, 6, "");

                // the last chunk holds the final field value to compare with the replayed edits
                if (encodedAttributeValueSB.length() == currInsertValLength) {
                    String initialEditValue = editedValue.toString();
                    String finalEncodedVal = encodedAttributeValueSB.toString();
                    return initialEditValue.equals(finalEncodedVal);
                }

                for (int j = 0; j < currInsertValLength; j++) {
                    if (encodedAttributeValueSB.charAt(j) == '+') {
                        editedValue.insert(currInsertPos, " ");
                    } else if (encodedAttributeValueSB.charAt(j) == '-') {
                        // A deletion removes the character at the current position and, through
                        // continue, skips the advance, so "--" at position 1 on "abc" removes b
                        // and then c, leaving "a".
                        editedValue.replace(currInsertPos, currInsertPos + 1, "");
                        continue;
                    } else {
                        editedValue.insert(currInsertPos, encodedAttributeValueSB.charAt(j));
                    }
                    currInsertPos++;
                }

                // Drops the replayed symbols so the next header sits at the front.
                encodedAttributeValueSB.replace(0, currInsertValLength, "");
                attributeValLength = encodedAttributeValueSB.length();
            }
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * Closes the open chunk by appending its header and symbols to previousEncodingString, then
     * starts an empty chunk. It does nothing while previousAttribute is empty (after a flush or
     * before the first afterTextChanged) or no chunk exists. Its callers in onTextChanged run
     * after previousAttribute has been set to at least an empty string.
     */
    private void encodeAttributes() {
        if (previousAttribute[0].length() > 0 ) {

            String formattedCount = String.format("%03d",count[0]);
            String formattedstartPosition = String.format("%03d",startPosition[0]);
            if(currentEncodingString[0] != null){
                previousEncodingString[0] = previousEncodingString[0]
                        + formattedstartPosition
                        + formattedCount
                        + currentEncodingString[0];
            }
            else{
                return;
            }
            count[0] = 0;
            currentEncodingString[0] = new StringBuilder();
            previousString[0] = currentString[0];
            currentString[0] = null;
            previousStart[0] = startPosition[0];
            startPosition[0] = 0;
        }
    }



  /**
   * Completes the tracked field's encoding: appends the open chunk, adds the final chunk "000" +
   * length + lastEditable, verifies the whole with decoder and stores it in map. Nothing is built
   * unless onTextChanged has run since the last reset, since it creates the three buffers checked
   * here; the finally block clears the buffers on every path, including the early return.
   */
  @Override
public void logFormSubmitEvent() {
    try {
        if (previousEncodingString[0]  != null && currentEncodingString[0]  != null && lastEditable[0] != null){

            String formattedCount = String.format("%03d",count[0]);
            String formattedStartPosition = String.format("%03d",startPosition[0]);
            previousEncodingString[0] = previousEncodingString[0]
                    +formattedStartPosition .concat(formattedCount )
                    +currentEncodingString[0] ;
            // First flush for a field whose starting text is known: an opening chunk at position 0
            // holding that text lets replay begin from it, e.g. "000002ab" for a field that held
            // "ab"; the history saved for the attribute leaves out the final chunk.
            if (previousEditedValues.get(previousAttribute[0]) != null && !encodedValuesMap.containsKey(previousAttribute[0])) {
                String formattedEncodedStartPosition = String.format("%03d",0);
                String formattedEncodedCount = String.format("%03d",previousEditedValues.get(previousAttribute[0]).length());
                encodedString[0] = formattedEncodedStartPosition + formattedEncodedCount + previousEditedValues.get(previousAttribute[0]) + previousEncodingString[0]
                        +String.format("%03d",0)
                        +String.format("%03d",lastEditable[0].length())
                        +lastEditable[0];
                encodedValuesMap.put(previousAttribute[0], formattedEncodedStartPosition + formattedEncodedCount + previousEditedValues.get(previousAttribute[0]) + previousEncodingString[0]);

            } else if (!encodedValuesMap.containsKey(previousAttribute[0])) {
                encodedString[0] = previousEncodingString[0]
                        +String.format("%03d",0)
                        +String.format("%03d",lastEditable[0].length())
                        +lastEditable[0];
                encodedValuesMap.put(previousAttribute[0], previousEncodingString[0]);
            } else {
                encodedString[0] = encodedValuesMap.get(previousAttribute[0]) + previousEncodingString[0]
                        +String.format("%03d",0)
                        +String.format("%03d",lastEditable[0].length())
                        +lastEditable[0];
                encodedValuesMap.put(previousAttribute[0], encodedValuesMap.get(previousAttribute[0]) + previousEncodingString[0]);
            }

            boolean isCorrect = decoder(encodedString[0], previousAttribute[0]);
            
            if(map == null){
                map = new HashMap<>();
            }
            // '+' becomes "/w" and '-' becomes "/b" only after decoding, so verification still
            // sees the raw markers.
            String encodingWithWhite = encodedString[0].replaceAll("\\+", "/w");
            String encodingWithWhiteDel = encodingWithWhite.replaceAll("\\-", "\\/b");
            map.put(previousAttribute[0], encodingWithWhiteDel);
            /**
             * Add decoder parameter true/false based on decoding process
             */
            map.put("isCorrect", String.valueOf(isCorrect));

            // With no tracked field, encodeAttributes does nothing until afterTextChanged marks a
            // field again.
            previousAttribute[0] = null;
        }
        else{
            return;
        }
        if(map != null) {
            if (mEventBus != null) {
                SerializerUtility.toJson(map);
            }
            // Dropped after each flush whether or not an event bus is set; the null check above
            // recreates it next time.
            map = null;
        }
    } catch (Exception e){
    } finally {
        // reset parameter counts
        count[0] = 0;
        currentEncodingString[0] = null;
        previousEncodingString[0] = null;
        previousString[0] = currentString[0];
        currentString[0] = null;
        previousStart[0] = 0;
        currentStart[0] = 0;
    }
}



    /**
     * Listener callback that flushes the tracked field the same way a field switch does.
     */
    @Override
    public void logInput() {
        logFormSubmitEvent();
    }

    /**
     * beforeTextChanged adds entries to whatever map is set here, so it must support put.
     */
    public void setPreviousEditedValues(Map<String, String> prevEditedValue) {
        previousEditedValues = prevEditedValue;
    }


    /**
     * Resets positions and the static count, then attaches a watcher that feeds this instance's
     * shared buffers; several TextViews may be registered on one instance.
     */
    @Override
    public synchronized void recordFieldInput(final TextView textView) {

        previousStart[0] = 0;
        currentStart[0] = 0;
        count[0] = 0;
        encodedString[0] = new String();

        textView.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable editable) {
                // Marking the edited field as tracked lets encodeAttributes close chunks and lets
                // a change in another field trigger a flush.
                lastEditable[0] = editable.toString();
                previousAttribute[0] = attributeName[0];
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Fields without an id are named by their tag, otherwise by the id's resource
                // entry name; this name keys the maps and the payload.
                if (textView.getId() == View.NO_ID){
                    attributeName[0] = (String) textView.getTag();
                }
                else {
                    attributeName[0] = textView.getResources().getResourceEntryName(textView.getId());
                }
                // Only the text before the first recorded change is kept as the field's starting
                // text.
                if(!previousEditedValues.containsKey(attributeName[0])){
                    previousEditedValues.put(attributeName[0],textView.getText().toString());
                }

                previousCharSeq[0] = charSequence.toString();
                previousStart[0] = currentStart[0];
                // A change in a different field flushes the previous one before this change is
                // recorded.
                if (previousAttribute[0] != null && previousAttribute[0].length() > 0 && !previousAttribute[0].equals(attributeName[0])) {
                    logFormSubmitEvent();
                }
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

                // Buffers are created lazily because logFormSubmitEvent and encodeAttributes null
                // them out; a null previousAttribute becomes empty so encodeAttributes can read
                // its length.
                if(currentString[0] == null) {
                    currentString[0] = new String();
                }
                if(currentEncodingString[0] == null){
                    currentEncodingString[0] = new StringBuilder();
                }
                if(previousEncodingString[0] == null){
                    previousEncodingString[0] = new String();
                }
                if(previousString[0] == null){
                    previousString[0] = new String();
                }
                if(lastEditable[0] == null){
                    lastEditable[0] = new String();
                }
                if(previousAttribute[0] == null){
                    previousAttribute[0] = new String();
                }

                // Insertion. A change whose count equals before matches neither branch and is not
                // recorded.
                if(count > before){
                    //Several characters inserted at once start a new chunk
                    if(start >= 1 && before == 0 && count > 1 || start == 0 && before == 0 && count > 1){
                        encodeAttributes();
                        int actualCount = count - before;

                        TextViewFieldInputEvent.count[0] = 0;
                        //loop over the inserted characters
                        for (int i = 0; i != actualCount; i++) {
                            if(Character.isWhitespace(charSequence.charAt(start + i))){
                                currentString[0] = WHITE_SPACE;
                            }
                            else{
                                currentString[0] = String.valueOf(charSequence.charAt(start+i));
                            }
                            insertPosition[0] = start + before;
                            currentEncodingString[0].append(currentString[0]);

                            //increment the count
                            TextViewFieldInputEvent.count[0]++;

                        }
                        startPosition[0] = start;

                    }
                    else{

                        // A character placed right after the last recorded position extends the
                        // open chunk, e.g. typing "c" at 2 after "b" at 1; otherwise the chunk is
                        // closed and a new one starts where the cursor jumped.
                        int sequentialInputPos = start + before;
                        if(insertPosition[0]+1 == sequentialInputPos){
                            int actualCount = count - before;

                            for (int i = 0; i != actualCount; i++) {
                                if(Character.isWhitespace(charSequence.charAt(sequentialInputPos))){
                                    currentString[0] = WHITE_SPACE;
                                }
                                else{
                                    currentString[0] = String.valueOf(charSequence.charAt(sequentialInputPos));
                                }
                                insertPosition[0] = sequentialInputPos  ;
                                currentEncodingString[0].append(currentString[0]);

                                //increment the count
                                TextViewFieldInputEvent.count[0]++;
                            }
                        }
                        else{
                            encodeAttributes();

                            startPosition[0] = sequentialInputPos;

                            if(Character.isWhitespace(charSequence.charAt(sequentialInputPos))){
                                currentString[0] = WHITE_SPACE;
                                insertPosition[0] = sequentialInputPos  ;
                            }
                            else{
                                currentString[0] = String.valueOf(charSequence.charAt(sequentialInputPos));
                                insertPosition[0] = sequentialInputPos;
                            }
                            currentEncodingString[0].append(currentString[0]);

                            //increment the count
                            TextViewFieldInputEvent.count[0]++;
                        }
                    }
                }
                // Deletion.
                if(count < before){

                    int backspaceSequentialInputPos = insertPosition[0];
                    currentString[0] = BACK_SPACE;
                    //Several characters removed at once start a new chunk
                    if(start >= 1 && before > 1 && count == 0 || start == 0 && before > 0 && count == 0){
                        encodeAttributes();
                        currentString[0] = BACK_SPACE;
                        int actualDeletion = before - count;

                        TextViewFieldInputEvent.count[0] = 0;
                        //loop over the removed characters
                        for (int i = 0; i != actualDeletion; i++) {
                            insertPosition[0] = start + before;
                            currentEncodingString[0].append(currentString[0]);
                            //increment the count
                            TextViewFieldInputEvent.count[0]++;
                        }
                        startPosition[0] = start;
                    }
                    else{

                        // For a single backspace before is 1, so this is start, the deleted index;
                        // it extends the open chunk only when one left of the last recorded
                        // position. Example: after typing "abc", deleting c (start 2, last
                        // position 2) opens a chunk at 2; deleting b (start 1) extends it and
                        // moves its start to 1, giving "001002--".
                        int sequentialDeletionPos = start + before - 1;
                        if(backspaceSequentialInputPos - 1 == sequentialDeletionPos ){

                            int actualDeletion = before - count;

                            for (int i = 0; i != actualDeletion; i++) {
                                insertPosition[0] = sequentialDeletionPos  ;
                                startPosition[0] = sequentialDeletionPos;
                                currentEncodingString[0].append(currentString[0]);
                                //increment the count
                                TextViewFieldInputEvent.count[0]++;
                            }

                        }
                        else{
                            // A deletion elsewhere closes the open chunk and starts a one-symbol
                            // chunk at the deleted index.
                            encodeAttributes();
                            startPosition[0] = sequentialDeletionPos;

                            currentString[0] = BACK_SPACE;
                            insertPosition[0] = sequentialDeletionPos  ;

                            currentEncodingString[0].append(currentString[0]);
                            //increment the count
                            TextViewFieldInputEvent.count[0]++;
                        }

                    }
                }
            }
        });
    }
}
