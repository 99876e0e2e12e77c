package com.a.a;

import android.app.Dialog;
import android.content.Context;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;

/**
 * Stand-in for the feedback dialog library: a plain dialog asking for a star rating (b() on the
 * builder) and a comment (a()), handing what the user sends to the listener as text.
 */
public class b_2 extends Dialog {

    public interface c_2 {
        void a(String feedback);
    }

    final RatingBar rating;
    final EditText comment;

    b_2(Context context, boolean withRating, boolean withComment, c_2 listener) {
        super(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        rating = withRating ? new RatingBar(context) : null;
        comment = withComment ? new EditText(context) : null;
        if (rating != null) {
            layout.addView(rating);
        }
        if (comment != null) {
            layout.addView(comment);
        }
        Button send = new Button(context);
        send.setText("Send");
        send.setOnClickListener(view -> {
            if (listener != null) {
                listener.a((rating == null ? "" : (int) rating.getRating() + " stars")
                        + (rating != null && comment != null ? ": " : "")
                        + (comment == null ? "" : comment.getText()));
            }
            dismiss();
        });
        layout.addView(send);
        setContentView(layout);
    }

    public static final class a_2 {
        private final Context context;
        private boolean withRating;
        private boolean withComment;
        private c_2 listener;

        public a_2(Context context) {
            this.context = context;
        }

        public a_2 b() {
            withRating = true;
            return this;
        }

        public a_2 a() {
            withComment = true;
            return this;
        }

        public a_2 a(c_2 listener) {
            this.listener = listener;
            return this;
        }

        public b_2 c() {
            return new b_2(context, withRating, withComment, listener);
        }
    }
}
