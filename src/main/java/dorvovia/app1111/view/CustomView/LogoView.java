package dorvovia.app1111.view.CustomView;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * A company logo: the first character of the name as a text logo, or an image once a logo URL
 * is given. The image itself is not downloaded; the URL is kept.
 */
public class LogoView extends FrameLayout {
    private final TextView textView;
    private final ImageView imageView;
    private String imageUrl;

    public LogoView(Context context) {
        this(context, null);
    }

    public LogoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LogoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(20f);
        textView.setBackgroundColor(Color.parseColor("#5A9BD5"));
        addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setVisibility(View.GONE);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Shows the first character of name as the logo. */
    public void setText(String name) {
        textView.setText(TextUtils.isEmpty(name) ? "" : name.substring(0, 1));
    }

    public void setImage(String url, int type) {
        setImage(url);
    }

    /** Keeps url and shows the image in place of the text logo; an empty url keeps the text. */
    public void setImage(String url) {
        imageUrl = url;
        boolean hasImage = !TextUtils.isEmpty(url);
        imageView.setVisibility(hasImage ? View.VISIBLE : View.GONE);
        textView.setVisibility(hasImage ? View.GONE : View.VISIBLE);
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
