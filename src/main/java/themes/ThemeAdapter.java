/*
 * Shows a list of ResolvedTheme values as RecyclerView rows. Each row's preview views are coloured
 * from its theme, the selected row gets a card border, and a lock icon appears when isThemePremium
 * says so. onCreateViewHolder inflates the row layout into a ThemeViewHolder, and onBindViewHolder
 * fills it. A tap calls the listener, moves selectedIndex and asks for both affected rows to be
 * rebound. Every bind reads themes and selectedIndex, but the two setters replace them without
 * notifying the adapter, so callers must notify it themselves.
 */
package themes;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import display.units.DimensionUtils;

import t8.Layouts;

import w8.AppTheme;

public final class ThemeAdapter extends RecyclerView.Adapter<ThemeViewHolder> {
    private final Context context;
    private final Function1<AppTheme, Boolean> isThemePremium;
    private final OnThemeSelectedListener listener;
    private List<ResolvedTheme> themes;
    private int selectedIndex;
    /**
     * Stroke width in pixels for the selected card, computed once from 4 dp in the constructor.
     */
    private final int borderWidth;

    public interface OnThemeSelectedListener {
        void onThemeSelected(AppTheme appTheme);
    }

    public ThemeAdapter(Context context, List<ResolvedTheme> themes, int selectedIndex, Function1<? super AppTheme, Boolean> isThemePremium, OnThemeSelectedListener listener) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(themes, "themes");
        Intrinsics.checkNotNullParameter(isThemePremium, "isThemePremium");
        this.context = context;
        this.themes = themes;
        this.selectedIndex = selectedIndex;
        this.isThemePremium = (Function1<AppTheme, Boolean>) isThemePremium;
        this.listener = listener;
        this.borderWidth = dpToPx(4);
    }

    /**
     * The listener is told first. The old and new positions are then both marked changed, so the
     * old row is rebound without a stroke and the new row with borderWidth, because
     * onBindViewHolder compares each position with selectedIndex.
     */
    private static final void onThemeClicked(ThemeAdapter themeAdapter, ResolvedTheme resolvedTheme, int position, View view) {
        Intrinsics.checkNotNullParameter(themeAdapter, "this$0");
        Intrinsics.checkNotNullParameter(resolvedTheme, "$theme");
        themeAdapter.listener.onThemeSelected(resolvedTheme.getTheme());
        int previousIndex = themeAdapter.selectedIndex;
        themeAdapter.notifyItemChanged(previousIndex);
        themeAdapter.selectedIndex = position;
        themeAdapter.notifyItemChanged(position);
    }

    /**
     * Scales dp by xdpi/160: for example, 4 dp at an xdpi of 320 gives 8.0, which scaleToInt turns
     * into an int.
     */
    private final int dpToPx(int dp) {
        return DimensionUtils.scaleToInt(dp * (this.context.getResources().getDisplayMetrics().xdpi / 160));
    }

    @Override
    @SuppressLint({"ResourceType"})
    public void onBindViewHolder(ThemeViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        final ResolvedTheme resolvedTheme = themes.get(position);
        holder.getSecondColorView().setBackgroundColor(resolvedTheme.getAppBarBackground());
        holder.getPrimaryColorView().setBackgroundColor(resolvedTheme.getColorPrimaryDark());
        holder.getBodyView().setBackgroundColor(resolvedTheme.getWindowBackground());
        ImageView lockIcon = holder.getLockIcon();
        // Visibility 0 is View.VISIBLE and 8 is View.GONE, so the lock is shown only for premium
        // themes.
        byte visibility = 8;
        if (isThemePremium.invoke(resolvedTheme.getTheme()).booleanValue()) {
            visibility = 0;
        }
        lockIcon.setVisibility(visibility);
        // Only ShapeDrawable, GradientDrawable and ColorDrawable backgrounds receive the secondary
        // colour; any other drawable keeps its current colour.
        Drawable background = holder.getThirdColorView().getBackground();
        if (background instanceof ShapeDrawable) {
            ((ShapeDrawable) background).getPaint().setColor(resolvedTheme.getColorSecondary());
        } else if (background instanceof GradientDrawable) {
            ((GradientDrawable) background).setColor(resolvedTheme.getColorSecondary());
        } else if (background instanceof ColorDrawable) {
            ((ColorDrawable) background).setColor(resolvedTheme.getColorSecondary());
        }
        holder.getCardView().setStrokeWidth(position == selectedIndex ? borderWidth : 0);
        // listener is final, so either every bound row gets a click handler or none does. The
        // position captured here is the one at bind time.
        if (listener != null) {
            final int clickedPosition = position;
            holder.getRootView().setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    ThemeAdapter.onThemeClicked(ThemeAdapter.this, resolvedTheme, clickedPosition, view);
                }
            });
        }
    }

    @Override
    public ThemeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View inflate = LayoutInflater.from(parent.getContext()).inflate(Layouts.theme_item, parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "itemView");
        return new ThemeViewHolder(inflate);
    }

    public final void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public final void setThemes(List<ResolvedTheme> list) {
        Intrinsics.checkNotNullParameter(list, "<set-?>");
        this.themes = list;
    }

    @Override
    public int getItemCount() {
        return this.themes.size();
    }
}
