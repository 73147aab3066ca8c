package co.weldania.ui.chat;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import co.weldania.core.session.ChatSDK;
import org.apache.commons.lang3.StringUtils;
import co.weldania.core.dao.Message;
import co.weldania.core.dao.ReadReceiptUserLink;
import co.weldania.core.interfaces.CustomMessageHandler;
import co.weldania.core.types.MessageSendStatus;
import co.weldania.core.types.MessageType;
import co.weldania.core.types.ReadStatus;
import co.weldania.ui.manager.InterfaceManager;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeControllerBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.google.android.gms.maps.model.LatLng;
import com.squareup.okhttp.OkHttpClient;

import in.rebase.app.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import app.chat.ui.actions.MessageLongClickListener;

import org.joda.time.DateTime;
import org.joda.time.Days;

import timber.log.Timber;

/**
 * Adapter for the chat message list. Rows are MessageListItem wrappers kept sorted in items.
 * Binding the last row can also drive the rating and feedback panel found under ChatActivity's feedbackPanel
 * view, which every holder shares.
 */
public class MessagesListAdapter extends RecyclerView.Adapter {

    /**
     * Positions index straight into this public list. It is re-sorted after every add, so a change
     * made from outside must be followed by a notify call, or the positions RecyclerView holds go
     * stale.
     */
    public List<MessageListItem> items = new ArrayList<MessageListItem>();
    public AppCompatActivity activity;

    /**
     * This is adapter-wide state written during binding, so its value reflects the row bound most
     * recently, not any single message.
     */
    public boolean resolved = false;

    private TextWatcher likeWatcher;
    private TextWatcher dislikeWatcher;


    /**
     * At runtime the activity must be a ChatActivity, because the holders and listeners all cast
     * it to that type.
     */
    public MessagesListAdapter(AppCompatActivity activity) {
        new OkHttpClient();
        this.activity = activity;
    }

    /**
     * Returns true only when a row was actually inserted. A null message, a duplicate, or a
     * message whose entityID is null returns false. Every successful add re-sorts the whole list and
     * calls notifyDataSetChanged.
     */
    public boolean addMessage(final Message message, boolean forceDataSetChange) {
        if (message == null) {
            return false;
        }

        // Check if the message item already exists
        if (findItem(message) != null) {
            return false;
        }
        Timber.d(("Message row added: " + message.getText() + " rating " + message.getRating() + "entity id "
                + message.entityID + " Agent Resolution status " + message.getAgentResolutionStatus() + " User Resolution status " + message.getUserResolutionStatus()));
        MessageListItem item = new MessageListItem(message);

        // A stored item must have a non-null entityID, because findItem calls equals on that field for
        // every item it holds.
        if (item.message.entityID != null) {

            Timber.d(("Add Message Item: " + item.message.getText()));
            items.add(item);
            // Sorting the full list on each insert costs O(n log n) per message, and it shifts the
            // positions of any rows after the new one.
            Collections.sort(items, new MessageItemSorter(1));
            notifyDataSetChanged();

            return true;
        }
        return false;
    }

    /**
     * Linear scan that returns the first item whose message entityID equals message.entityID, or null. The
     * message passed in must not be null.
     */
    public MessageListItem findItem(Message message) {
        for (MessageListItem messageListItem : items) {
            if (messageListItem.message.entityID.equals(message.entityID)) {
                return messageListItem;
            }
        }
        return null;
    }

    public int countItems() {
        return items.size();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        return items.get(position).message.id;
    }

    /**
     * onCreateViewHolder maps type 1 to the "me" layout with outgoing false and type 2 to the
     * reply layout with outgoing true. This test and that mapping must change together.
     */
    @Override
    public int getItemViewType(int position) {
        if (items.get(position).message.getSender().isCurrentUser()) {
            return 1;
        }
        return 2;
    }

    /**
     * Holders are reused across message types. Every bind therefore collapses the text, image and
     * document views first and reopens only the one that fits this message.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MessageViewHolder messageHolder = (MessageViewHolder) holder;
        MessageListItem item = items.get(position);

        messageHolder.item = item;

        // item.outgoing copies the holder's outgoing flag, which was fixed by the view type when the
        // holder was created.
        item.outgoing = messageHolder.outgoing;

        messageHolder.setTextLayout(true);
        messageHolder.setImageLayout(true);
        messageHolder.setDocumentLayout(true);

        // The panel is shown only when item.outgoing is true, getAgentResolutionStatus() equals RESOLVED ignoring case, and this
        // is the last position. With item.outgoing false, any getAgentResolutionStatus() other than NOT RESOLVED takes the first
        // branch, so RESOLVED alone is not enough. A null getAgentResolutionStatus() throws here.
        boolean displayRating = false;
        if (!this.items.get(position).outgoing && !this.items.get(position).message.getAgentResolutionStatus().equalsIgnoreCase("NOT RESOLVED")) {
            this.resolved = false;
        } else if (this.items.get(position).message.getAgentResolutionStatus().equalsIgnoreCase("RESOLVED") && position == (this.items.size() - 1)) {
            displayRating = true;
            resolved = true;

        } else {
            Timber.d(("Add Message Item123: " + this.items.get(position).message.getAgentResolutionStatus()));
            if ((!resolved && this.items.get(position).message.syncId != null)) {
                if (position < (this.items.size() - 1)) {
                    String nextMessage = this.items.get(position + 1).message.syncId;
                }
            }
        }
        if (displayRating) {
            Timber.d("position+++++++++++++++++++++++++++++++++" + position);
            Timber.d("position" + position);

            // resolvedBound is kept per holder, and the panel views are shared. Each holder that
            // binds the last row sets the click listeners again, and the newest holder's listeners
            // win. Text watchers from the previous holder are removed before the new pair is added.
            if (!messageHolder.resolvedBound && position == messageHolder.getAdapter().items.size() - 1 && messageHolder.getAdapter().items.get(position).message.getAgentResolutionStatus().equalsIgnoreCase("RESOLVED")) {
                Timber.d(("position" + messageHolder.getAdapter().items.get(position).message.getAgentResolutionStatus().equalsIgnoreCase("RESOLVED")));
                messageHolder.ratingCard.setVisibility(View.VISIBLE);
                messageHolder.resolvedCard.setVisibility(View.GONE);
                messageHolder.notResolvedCard.setVisibility(View.GONE);

                messageHolder.likeFeedback.setVisibility(View.GONE);
                messageHolder.dislikeFeedback.setVisibility(View.GONE);

                ((ChatActivity) messageHolder.getAdapter().activity).inputBar.setVisibility(View.GONE);

                // ResolvedClickListener and ResolveTextClickListener capture the bind-time position. If rows are added later, the
                // position no longer equals the last index, and those listeners hide resolvedCard.
                messageHolder.resolvedButton.setOnClickListener(new ResolvedClickListener(messageHolder, position));
                messageHolder.nonResolvedButton.setOnClickListener(new NotResolvedClickListener(messageHolder));
                messageHolder.likeImage.setOnClickListener(new LikeClickListener(messageHolder));
                messageHolder.dislikeImage.setOnClickListener(new DislikeClickListener(messageHolder));
                messageHolder.callUsButton.setOnClickListener(new CallUsClickListener(messageHolder));
                messageHolder.resolveText.setOnClickListener(new ResolveTextClickListener(messageHolder, position));
                messageHolder.continueButton.setOnClickListener(new ContinueClickListener(messageHolder));
                messageHolder.likeRadioGroup.setOnCheckedChangeListener(new LikeReasonListener(messageHolder));
                messageHolder.dislikeRadioGroup.setOnCheckedChangeListener(new DislikeReasonListener(messageHolder));
                if (likeWatcher != null) messageHolder.feedback1Text.removeTextChangedListener(likeWatcher);
                if (dislikeWatcher != null) messageHolder.feedback2Text.removeTextChangedListener(dislikeWatcher);
                likeWatcher = new LikeFeedbackWatcher(messageHolder);
                dislikeWatcher = new DislikeFeedbackWatcher(messageHolder);
                messageHolder.feedback1Text.addTextChangedListener(likeWatcher);
                messageHolder.feedback2Text.addTextChangedListener(dislikeWatcher);
                messageHolder.submitLikeButton.setOnClickListener(new LikeSubmitListener(messageHolder));
                messageHolder.submitDislikeButton.setOnClickListener(new DislikeSubmitListener(messageHolder));
                Objects.requireNonNull(messageHolder.getAdapter());
                messageHolder.resolvedBound = true;
            }
            // Show the rating state
            Integer rating = item.message.getRating();
            // This is reset to true on every bind, so the else-if below always runs for a non-zero
            // rating, and the flag ends false.
            messageHolder.ratingPending = true;
            if (rating <= 5) {
                if (rating == 0) {
                    messageHolder.ratingPending = true;
                    messageHolder.ratingText.setText(R.string.please_rate);
                } else if (messageHolder.ratingPending) {
                    messageHolder.selectedRating = rating;

                    Message m = messageHolder.item.message;
                    Handler handler = new Handler();

                    if (m != null) {
                        if (m.getRating() == 0) {
                            messageHolder.item.message.setRating(rating + 5);
                            ((ChatActivity) messageHolder.getAdapter().activity).sendMessageUpdate(m);
                        }
                    }
                    // This runs only while the message has no feedback yet. It writes m.feedback and m.userResolutionStatus
                    // and passes the message to ChatActivity.sendMessageUpdate.
                    if (m != null && StringUtils.isEmpty(m.feedback)) {
                        messageHolder.submitFeedback("Feedback", "RESOLVED");
                    }

                    switch (rating) {
                        case 5:
                            messageHolder.ratingText.setText(messageHolder.getAdapter().activity.getString(R.string.rating_5));
                            break;
                        case 4:
                            messageHolder.ratingText.setText(messageHolder.getAdapter().activity.getString(R.string.rating_4));
                            break;
                        case 3:
                            messageHolder.ratingText.setText(messageHolder.getAdapter().activity.getString(R.string.rating_3));
                            break;
                        case 2:
                            messageHolder.ratingText.setText(messageHolder.getAdapter().activity.getString(R.string.rating_2));
                            break;
                        case 1:
                            messageHolder.ratingText.setText(messageHolder.getAdapter().activity.getString(R.string.rating_1));
                            break;
                    }
                }

                if (rating != 0) {
                    messageHolder.ratingText.setText(messageHolder.getAdapter().activity.getString(R.string.rating_recorded));
                    messageHolder.ratingPending = false;
                }
            }


        }
        // This adapter always leaves the read receipt INVISIBLE. The icon is still set further
        // down, so only the visibility would need to change.
        if (messageHolder.readReceipt != null) {
            messageHolder.readReceipt.setVisibility(View.INVISIBLE);
        }

        // Do this for text messages
        if (item.message.getMessageType() == MessageType.Text) {
            // Set the content
            String text = item.message.getText();
            // A null text becomes "" so that a recycled holder does not keep showing the previous
            // row's text.
            if (text == null) text = "";
            messageHolder.content.setText(text);

            messageHolder.setTextLayout(false);
        }
        // Do this for file messages
        if (item.message.getMessageType() == MessageType.File) {
            // Set the content
            {
                String url = item.getMediaUrl();
                // The document row opens only for a non-empty URL. Its label is always the fixed
                // text "Document".
                if(url != null && url.length() > 0) {

                    messageHolder.setDocumentLayout(false);
                    // If the URL has no "_", the name starts at index 0. A missing "?" takes the
                    // name to the end of the URL; a "?" that comes before the first "_" throws
                    // StringIndexOutOfBoundsException. For
                    // example, "x/12_report.pdf?t=1" gives "report.pdf".
                    String fileName = url.substring(url.indexOf("_") + 1, url.indexOf("?") < 0 ? url.length() : url.indexOf("?"));
                    messageHolder.fileName.setText("Document");
                }
            }
        }

        // Do this for location and image messages
        if (item.message.getMessageType() == MessageType.Location || item.message.getMessageType() == MessageType.Image) {

            messageHolder.setImageLayout(false);

            // The same dimens cap both the decode size, via ResizeOptions, and the view size set
            // in setImageLayout. Fresco therefore decodes no larger than the view it fills.
            Resources res = activity.getResources();
            int maxWidth = res.getDimensionPixelSize(R.dimen.chat_sdk_max_image_message_width);
            int maxHeight = res.getDimensionPixelSize(R.dimen.chat_sdk_max_image_message_height);

            // Set the image
            if (item.message.getMessageType() == MessageType.Image) {
                String imageURL = item.getMediaUrl();
                Timber.d("File URL"+item.message.getMessageType()+" URL  "+item.getMediaUrl());
                if (imageURL != null) {
                    ImageRequestBuilder requestBuilder = ImageRequestBuilder.newBuilderWithSource(Uri.parse(imageURL));
                    requestBuilder.setResizeOptions(new ResizeOptions(maxWidth, maxHeight));
                    ImageRequest request = requestBuilder.build();

                    AbstractDraweeControllerBuilder builder = Fresco.newDraweeControllerBuilder();
                    builder.setOldController(messageHolder.image.getController());
                    builder.setImageRequest(request);

                    messageHolder.image.setController(builder.build());
                } else {
                    messageHolder.image.setImageURI(imageURL);
                }
            }
        }

        // Let the custom message handlers update the row
        for (CustomMessageHandler messageHandler : InterfaceManager.shared.adapter.customMessageHandlers) {
            messageHandler.updateMessageView(item.message, messageHolder, activity);
        }

        Date date = item.message.date.toDate();
        DateTime messageTime = new DateTime(date);
        DateTime now = new DateTime();
        // daysBetween counts whole 24-hour periods, not calendar days. A message from 23:50 viewed
        // at 00:10 gives 0 and shows the time only. A timestamp in the future gives a negative
        // count and falls through to the full format.
        int days = Days.daysBetween(messageTime, now).getDays();
        String formattedTime;
        // The patterns give the time for 0 days, the weekday plus time for 1 to 5 days, and the
        // weekday, day and month from 6 days on. SimpleDateFormat uses the default locale, so day
        // and AM/PM names follow the device language.
        if (days == 0) {
            formattedTime = new SimpleDateFormat(" hh:mm a").format(date);
        } else if (days > 0 && days < 6) {
            formattedTime = new SimpleDateFormat("E hh:mm a").format(date);
        } else {
            formattedTime = new SimpleDateFormat("E dd-MMM hh.mm aa").format(date);
        }
        messageHolder.time.setText(formattedTime);

        // Set the alpha
        float alpha = 1.0f;
        // Any MessageSendStatus other than Sent or Delivered is drawn at 70% opacity.
        if (!(item.message.getMessageStatus() == MessageSendStatus.Sent || item.message.getMessageStatus() == MessageSendStatus.Delivered))
            alpha = 0.7f;

        messageHolder.image.setAlpha(alpha);
        messageHolder.content.setAlpha(alpha);

        // This uses the same getSender().isCurrentUser() test as getItemViewType, so the text colour follows the row
        // type.
        if (item.message.getSender().isCurrentUser()) {
            messageHolder.content.setTextColor(ChatSDK.shared.config.messageTextColorMe);
        } else {
            messageHolder.content.setTextColor(ChatSDK.shared.config.messageTextColorReply);
        }

        // Set the read status
        Message message = item.message;

        List<ReadReceiptUserLink> receiptUserLinks = message.getReadReceipts();
        for (ReadReceiptUserLink receipt : receiptUserLinks) {
            int statusInt = receipt.status;
        }

        co.weldania.core.dao.Thread thread = message.getThread();

        if (!thread.typeIs(4)) {
        }
        int resource = ReadStatus.read().value == -1 ? R.drawable.ic_message_read : R.drawable.ic_message_received;

        if (messageHolder.readReceipt != null) {
            messageHolder.readReceipt.setImageResource(resource);
            messageHolder.readReceipt.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Only types 1 and 2 are produced. Any other value leaves view null, and the ViewHolder
     * constructor rejects a null item view. Inflating with a null parent means the root layout_*
     * attributes in the XML are not applied.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        View view = null;
        boolean outgoing = false;

        if (viewType == 1) {
            view = inflater.inflate(R.layout.chat_sdk_row_message_me, null);
            outgoing = false;
        }

        if (viewType == 2) {
            view = inflater.inflate(R.layout.chat_sdk_row_message_reply, null);
            outgoing = true;
        }

        MessageViewHolder holder = new MessageViewHolder(view, outgoing);


        return holder;
    }

    /**
     * Resolves a theme colour attribute, or returns 0 when it is missing. The TypedArray is
     * recycled before returning. The adapter must not be null.
     */
    public static int getThemeColor(MessagesListAdapter adapter, Context context, int id) {
        Objects.requireNonNull(adapter);
        final TypedArray styledAttributes = context.getTheme().obtainStyledAttributes(
                new int[]{id});
        int color = styledAttributes.getColor(0, 0);
        styledAttributes.recycle();
        return color;
    }


    /**
     * Row views come from the inflated item view. The rating and feedback views come from
     * ChatActivity.feedbackPanel, so every holder refers to the same panel objects.
     */
    public class MessageViewHolder extends RecyclerView.ViewHolder {

        public static final int DEFAULT_VALUE = 0;

        public TextView time;
        public SimpleDraweeView image;
        public TextView content;
        public boolean outgoing;
        public MessageListItem item;
        public ImageView readReceipt;
        public LinearLayout pdfLayout;
        public TextView fileName;


        public LinearLayout ratingCard;
        public LinearLayout resolvedCard;
        public LinearLayout notResolvedCard;
        public LinearLayout likeFeedback;
        public LinearLayout dislikeFeedback;
        public RadioGroup likeRadioGroup;
        public RadioGroup dislikeRadioGroup;
        public RadioButton checkedRadio;
        public Button submitLikeButton;
        public Button submitDislikeButton;
        public LinearLayout feedback1Layout;
        public LinearLayout feedback2Layout;
        public EditText feedback1Text;
        public EditText feedback2Text;
        public Button callUsButton;
        public TextView resolveText;
        public Button continueButton;
        public Button resolvedButton;
        public Button nonResolvedButton;
        public ImageButton likeImage;
        public ImageButton dislikeImage;
        public TextView ratingText;
        public boolean ratingPending = true;
        public int selectedRating = 0;
        public ScrollView resolvedScroll;
        public boolean resolvedBound;
        public LinearLayout feedbackContainer;


        public MessageViewHolder(View view, boolean outgoing) {
            super(view);
            this.outgoing = outgoing;

            feedbackContainer = ((ChatActivity) activity).feedbackPanel;
            time = view.findViewById(R.id.txt_time);
            SimpleDraweeView avatar = view.findViewById(R.id.img_user_image);

            content = view.findViewById(R.id.txt_content);
            image = view.findViewById(R.id.chat_sdk_image);

            pdfLayout = view.findViewById(R.id.pdf);
            fileName = view.findViewById(R.id.filename);
            submitLikeButton = feedbackContainer.findViewById(R.id.submitButton1);
            submitDislikeButton = feedbackContainer.findViewById(R.id.submitButton2);

            readReceipt = view.findViewById(R.id.read_receipt);

            ratingCard = feedbackContainer.findViewById(R.id.rating_card);
            notResolvedCard = feedbackContainer.findViewById(R.id.not_resolved_card);
            resolvedCard = feedbackContainer.findViewById(R.id.resolved_card);
            likeFeedback = feedbackContainer.findViewById(R.id.like_feedback);
            dislikeFeedback = feedbackContainer.findViewById(R.id.dislike_feedback);
            likeRadioGroup = feedbackContainer.findViewById(R.id.radioGroup);
            dislikeRadioGroup = feedbackContainer.findViewById(R.id.radioGroup2);
            feedback1Layout = feedbackContainer.findViewById(R.id.feedback1layout);
            feedback2Layout = feedbackContainer.findViewById(R.id.feedback2layout);
            feedback1Text = feedbackContainer.findViewById(R.id.feedback1Text);
            feedback2Text = feedbackContainer.findViewById(R.id.feedback2Text);
            callUsButton = feedbackContainer.findViewById(R.id.callUs_button);
            resolveText = feedbackContainer.findViewById(R.id.resolveText);
            continueButton = feedbackContainer.findViewById(R.id.continue_button);
            LinearLayout feedbackForm = feedbackContainer.findViewById(R.id.feedbackForm);
            resolvedButton = feedbackContainer.findViewById(R.id.resolvedButton);
            nonResolvedButton = feedbackContainer.findViewById(R.id.nonResolvedButton);
            likeImage = feedbackContainer.findViewById(R.id.like_image);
            dislikeImage = feedbackContainer.findViewById(R.id.dislikeImage);
            ratingText = feedbackContainer.findViewById(R.id.text_above_rating);
            resolvedScroll = feedbackContainer.findViewById(R.id.resolved_card_scroll);

            // Set the click listener for the image
            image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (MessageViewHolder.this.item.message.getMessageType() == MessageType.Location) {
                        MessageListItem item = MessageViewHolder.this.item;
                        double longitude = item.parseDouble(item.message.getValueForKey("longitude"));
                        double latitude = item.parseDouble(item.message.getValueForKey("latitude"));
                        LatLng latLng = new LatLng(latitude, longitude);
                        new LocationMessageClickListener(activity, latLng).onClick(v);
                    } else if (MessageViewHolder.this.item.message.getMessageType() == MessageType.Image) {
                        new ImageMessageClickListener(MessageViewHolder.this.getAdapter().activity, MessageViewHolder.this.item.getMediaUrl())
                                .onClick(v);
                    }
                }
            });

            // The name is cut from the URL with the same rule used in binding, then reduced to its
            // last path segment. If StringUtils.isNotBlank rejects it, the name falls back to "document".
            // ".pdf" is appended unless the name already ends with it, and the file is saved in
            // the public Downloads folder.
            pdfLayout.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    ChatAnalyticsHandler.Listener analytics = ((ChatActivity) activity).analyticsListener;
                    if (analytics != null) {
                        analytics.onButtonClick("Chat Fragment", "Document download Click Event", "Chat Page");
                    }
                    if (MessageViewHolder.this.item.message.getMessageType() == MessageType.File) {
                        {
                            String url = MessageViewHolder.this.item.getMediaUrl();
                            String fileName = url.substring(url.indexOf("_") + 1, url.indexOf("?") < 0 ? url.length() : url.indexOf("?"));
                            fileName = new File(fileName).getName();
                            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
                            if (!StringUtils.isNotBlank(fileName)) {
                                fileName = "document";
                            }
                            request.setTitle(fileName);
                            request.allowScanningByMediaScanner();
                            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);// to notify when download is complete
                            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName.endsWith(".pdf") ? fileName : fileName + ".pdf");// to set the local destination fileName);
                            DownloadManager manager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
                            // The receiver does not check the download id, so it reacts to every
                            // DOWNLOAD_COMPLETE broadcast. Each click registers one receiver, which
                            // unregisters itself on the first broadcast it gets.
                            BroadcastReceiver receiver = new BroadcastReceiver() {
                                @Override
                                public void onReceive(Context context, Intent intent) {
                                    Toast.makeText(context.getApplicationContext(), "Download Finish", Toast.LENGTH_SHORT).show();
                                    activity.unregisterReceiver(this);

                                }
                            };
                            activity.registerReceiver(receiver, new IntentFilter("android.intent.action.DOWNLOAD_COMPLETE"));
                            request.setMimeType("application/pdf");// set the MIME type of the file to be downloaded
                            request.allowScanningByMediaScanner();
                            request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);// to specify on which network the download is allowed.
                            manager.enqueue(request);// add this download request to the download manager queue.
                            Toast.makeText(activity, "Downloading File", Toast.LENGTH_SHORT).show();// to notify the user that download has started.
                        }

                    }
                }
            });


            // Add the long click
            view.setOnLongClickListener(new MessageLongClickListener(this, view));

        }

        /**
         * Hiding uses INVISIBLE plus a 0x0 size so the view takes no space. Showing restores the
         * max image dimens. The parent must be a LinearLayout, or the params cast throws.
         */
        public void setImageLayout(boolean hideImage) {
            image.setVisibility(hideImage ? View.INVISIBLE : View.VISIBLE);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) image.getLayoutParams();
            if (hideImage) {
                params.width = 0;
                params.height = 0;
            } else {
                params.width = activity.getResources().getDimensionPixelSize(R.dimen.chat_sdk_max_image_message_width);
                params.height = activity.getResources().getDimensionPixelSize(R.dimen.chat_sdk_max_image_message_height);
            }
            image.setLayoutParams(params);
            image.requestLayout();
        }

        /**
         * Same rule as setImageLayout, but showing restores WRAP_CONTENT.
         */
        public void setDocumentLayout(boolean hideDocument) {
            pdfLayout.setVisibility(hideDocument ? View.INVISIBLE : View.VISIBLE);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) pdfLayout.getLayoutParams();
            if (hideDocument) {
                params.width = 0;
                params.height = 0;
            } else {
                params.width = LinearLayout.LayoutParams.WRAP_CONTENT;
                params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            }
            pdfLayout.setLayoutParams(params);
            pdfLayout.requestLayout();
        }

        /**
         * Same rule as setImageLayout, but showing restores WRAP_CONTENT.
         */
        public void setTextLayout(boolean hideText) {
            content.setVisibility(hideText ? View.INVISIBLE : View.VISIBLE);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) content.getLayoutParams();
            if (hideText) {
                params.width = 0;
                params.height = 0;
            } else {
                params.width = LinearLayout.LayoutParams.WRAP_CONTENT;
                params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            }
            content.setLayoutParams(params);
            content.requestLayout();
        }

        /**
         * Writes feedback into m.feedback and status into m.userResolutionStatus, then passes the message to ChatActivity.sendMessageUpdate.
         * Nothing happens when the item's message is null. The callers pass "RESOLVED" or
         * "NOT_RESOLVED"; the latter has an underscore, unlike the "NOT RESOLVED" compared in
         * binding.
         */
        public void submitFeedback(String feedback, String status) {
            Message m = this.item.message;
            Timber.d("Submit feedback===========" + m);
            Handler handler = new Handler();
            if (m != null) {
                {
                    m.feedback = feedback;
                    m.userResolutionStatus = status;
                    ((ChatActivity) activity).sendMessageUpdate(m);
                }
            }
        }

        /**
         * Gives the top-level listener classes access to the outer adapter.
         */
        final MessagesListAdapter getAdapter() {
            return MessagesListAdapter.this;
        }
    }
}
