package com.tencent.qcloud.tuikit.tuibarrage.widget.html;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.text.Html;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.zy.gamapp.utils.ImageLoader;

/**
 * The images of an html text in a TextView: each &lt;img&gt; gets an empty drawable at once, and
 * Glide fills it, one text line high, when the picture has loaded; the text is then set again so
 * that it lays out with the picture.
 */
public class HtmlGetter implements Html.ImageGetter {
    private final TextView textView;

    public HtmlGetter(TextView textView) {
        this.textView = textView;
    }

    @Override
    public Drawable getDrawable(String source) {
        LevelListDrawable drawable = new LevelListDrawable();
        Glide.with(textView.getContext().getApplicationContext())
                .asBitmap()
                .load(ImageLoader.resolveUrl(source))
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        int height = textView.getLineHeight();
                        int width = resource.getHeight() == 0 ? height : resource.getWidth() * height / resource.getHeight();
                        drawable.addLevel(1, 1, new BitmapDrawable(textView.getResources(), resource));
                        drawable.setBounds(0, 0, width, height);
                        drawable.setLevel(1);
                        textView.setText(textView.getText());
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                });
        return drawable;
    }
}
