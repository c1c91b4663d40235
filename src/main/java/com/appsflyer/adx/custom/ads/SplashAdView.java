/*
 * Builds a splash-screen ad layout in code and fills it from a MonsterAd. initView creates the
 * view tree and stores each view in a field. showAd then reaches those views only through the
 * getter overrides, which return the same fields, so initView must have run before showAd. The
 * layout places a cover image at the top and a full-width action button pinned to the bottom.
 * Between them sits a centered vertical column holding the icon, title, advertiser, rating, review
 * detail and description. Tapping the action button hands off to the ad's goPlayStore.
 */
package com.appsflyer.adx.custom.ads;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.appsflyer.adx.ads.ImageView9x16;
import com.appsflyer.adx.ads.monster.BaseAdView;
import com.appsflyer.adx.commons.ResourceUtils;
import com.appsflyer.adx.commons.ViewUtils;
import com.appsflyer.adx.commons.ad.MonsterAd;
import com.appsflyer.adx.commons.lazylist.ImageLoader;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;
import static android.widget.RelativeLayout.ABOVE;
import static android.widget.RelativeLayout.ALIGN_PARENT_BOTTOM;
import static android.widget.RelativeLayout.BELOW;

public class SplashAdView extends BaseAdView {

    /**
     * Views created once by initView and handed out by role through the getter overrides.
     */
    private ImageView cover, store, icon;
    private Button actionButton;
    private RatingBar ratingBar;
    private TextView description, title, advertiserName, rateDetail;


    public SplashAdView(Context context) {
        super(context);
    }

    /**
     * Each id is generated at runtime and set before the column's BELOW and ABOVE rules refer to
     * it, because a rule naming an unset id would not place the column.
     */
    @Override
    protected void initView() {
        cover = new ImageView9x16(getContext());
        cover.setLayoutParams(new RelativeLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT));
        cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
        cover.setId(ViewUtils.createIdView());
        addView(cover);

        actionButton = new Button(getContext());
        RelativeLayout.LayoutParams actionParams = new RelativeLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT);
        // Pinned to the bottom with 32 dp side margins, so the button spans the width less 64 dp.
        actionParams.addRule(ALIGN_PARENT_BOTTOM);
        actionParams.leftMargin = ResourceUtils.dpToPx(getContext(), 32);
        actionParams.rightMargin = ResourceUtils.dpToPx(getContext(), 32);
        actionParams.topMargin = ResourceUtils.dpToPx(getContext(), 16);
        actionParams.bottomMargin = ResourceUtils.dpToPx(getContext(), 16);
        actionButton.setLayoutParams(actionParams);
        actionButton.setTextColor(Color.WHITE);
        actionButton.setBackground(createBgAction());
        actionButton.setId(ViewUtils.createIdView());
        addView(actionButton);

        LinearLayout centerViews = new LinearLayout(getContext());
        RelativeLayout.LayoutParams centerViewsParams = new RelativeLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT);
        // The column sits between the cover and the button and, being MATCH_PARENT, takes whatever
        // height those two leave.
        centerViewsParams.addRule(ABOVE, actionButton.getId());
        centerViewsParams.addRule(BELOW, cover.getId());
        centerViews.setLayoutParams(centerViewsParams);
        centerViews.setGravity(Gravity.CENTER_HORIZONTAL);
        centerViews.setOrientation(LinearLayout.VERTICAL);
        centerViews.setPadding(ResourceUtils.dpToPx(getContext(), 32), ResourceUtils.dpToPx(getContext(), 16),
                ResourceUtils.dpToPx(getContext(), 32), 0);
        addView(centerViews);

        icon = new ImageView(getContext());
        // A fixed 64 by 64 dp square, converted to pixels for the current screen density.
        icon.setLayoutParams(new LinearLayout.LayoutParams(ResourceUtils.dpToPx(getContext(), 64), ResourceUtils.dpToPx(getContext(), 64)));
        centerViews.addView(icon);

        title = new TextView(getContext());
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
        titleParams.topMargin = ResourceUtils.dpToPx(getContext(), 16);
        title.setLayoutParams(titleParams);
        title.setTypeface(null, Typeface.BOLD);
        // At most two lines; a longer title ends in an ellipsis.
        title.setMaxLines(2);
        title.setEllipsize(TextUtils.TruncateAt.END);
        title.setTextColor(Color.BLACK);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        title.setGravity(Gravity.CENTER_HORIZONTAL);
        centerViews.addView(title);

        advertiserName = new TextView(getContext());
        advertiserName.setLayoutParams(new LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT));
        advertiserName.setTextColor(Color.BLACK);
        // Half opacity dims the advertiser line against the black title.
        advertiserName.setAlpha(.5f);
        advertiserName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        centerViews.addView(advertiserName);

        ratingBar = new RatingBar(getContext(), null, android.R.attr.ratingBarStyleSmall);
        LinearLayout.LayoutParams ratingBarParams = new LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
        ratingBarParams.topMargin = ResourceUtils.dpToPx(getContext(), 16);
        ratingBar.setLayoutParams(ratingBarParams);
        centerViews.addView(ratingBar);

        rateDetail = new TextView(getContext());
        rateDetail.setLayoutParams(new LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT));
        // Hidden until showAd receives a review count, so the column closes up when there is none.
        rateDetail.setVisibility(View.GONE);
        rateDetail.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        centerViews.addView(rateDetail);


        description = new TextView(getContext());
        LinearLayout.LayoutParams descriptionParams = new LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT);
        descriptionParams.topMargin = ResourceUtils.dpToPx(getContext(), 32);
        description.setLayoutParams(descriptionParams);
        description.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        description.setGravity(Gravity.CENTER_HORIZONTAL);
        description.setMaxLines(2);
        description.setEllipsize(TextUtils.TruncateAt.END);
        // This padding adds to the column's own 32 dp side padding, so the description text starts
        // 64 dp in from each side of this view.
        description.setPadding(ResourceUtils.dpToPx(getContext(), 32), 0, ResourceUtils.dpToPx(getContext(), 32), 0);
        centerViews.addView(description);
    }


    /**
     * The action button's pressed and default backgrounds cross-fade over 400 ms when the pressed
     * state ends. StateListDrawable uses the first entry that matches, and the empty state set
     * matches every state. It is therefore added after the pressed entry, since the other order
     * would never show the pressed color.
     */
    private StateListDrawable createBgAction() {
        StateListDrawable res = new StateListDrawable();
        res.setExitFadeDuration(400);
        res.addState(new int[]{android.R.attr.state_pressed}, createRectangle(Color.parseColor("#298c13")));
        res.addState(new int[]{}, createRectangle(Color.parseColor("#37af1c")));
        return res;
    }


    /**
     * A solid rectangle with 3 dp rounded corners in the given color, made once for each button
     * state.
     */
    private Drawable createRectangle(int color) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setCornerRadius(ResourceUtils.dpToPx(getContext(), 3));
        gradientDrawable.setColor(color);
        return gradientDrawable;
    }


    /**
     * Copies the ad's fields into the views returned by the getters and wires the action button.
     */
    @Override
    public void showAd(final MonsterAd monsterAd) {
        // The banner is optional; without one no image is requested for the cover.
        if (monsterAd.getBanner() != null) {
            ImageLoader.getInstance(getContext()).DisplayImage(monsterAd.getBanner(), getAdCoverView());
        }
        getAdTitleView().setText(monsterAd.getTitle());
        ImageLoader.getInstance(getContext()).DisplayImage(monsterAd.getIcon(), getAdIconView());
        getAdDescriptionView().setText(monsterAd.getDescription());
        getAdActionView().setText(monsterAd.getCallAction());
        // The rate arrives as text and is parsed here, so a rate of "4.5" fills four and a half
        // stars.
        getAdRating().setRating(Float.parseFloat(monsterAd.getRate()));
        // The developer name is skipped both when absent and when it is the literal text "null",
        // so neither case shows in the advertiser line.
        if (monsterAd.getDevName() != null && !monsterAd.getDevName().equals("null")) {
            getAdvertiserView().setText(monsterAd.getDevName());
        }
        // With a rate of "4.5" and a count of "1200", the line reads "(4.5 - 1200 reviews)".
        if (monsterAd.getRateCount() != null) {
            rateDetail.setVisibility(View.VISIBLE);
            rateDetail.setText(String.format("(%s - %s reviews)", monsterAd.getRate(), monsterAd.getRateCount()));
        }
        // The listener captures this monsterAd, and a later call replaces it, so a click always
        // goes to the ad shown last.
        getAdActionView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                monsterAd.goPlayStore(getContext());
            }
        });
    }

    /**
     * These getters return the fields assigned in initView, which stay null until it runs.
     */
    @Override
    public Button getAdActionView() {
        return actionButton;
    }

    @Override
    public ImageView getAdCoverView() {
        return cover;
    }

    @Override
    public ImageView getAdIconView() {
        return icon;
    }

    @Override
    public RatingBar getAdRating() {
        return ratingBar;
    }

    @Override
    public TextView getAdDescriptionView() {
        return description;
    }

    @Override
    public TextView getAdTitleView() {
        return title;
    }

    @Override
    public TextView getAdvertiserView() {
        return advertiserName;
    }

    @Override
    public ImageView getStoreView() {
        return store;
    }
}
