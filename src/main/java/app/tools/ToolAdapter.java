/*
 * Feeds a RecyclerView with supported tools, then an optional separator row, then unsupported
 * tools. Each position maps to a view type: 0 for a tool, 1 for the separator, 2 for an
 * unsupported tool. onCreateViewHolder inflates the separator layout for type 1 and the caller's
 * layout for the other types, and onBindViewHolder takes the item from the matching list. Tool-row
 * clicks and the separator's hide button all report to the one shared ToolListener.
 */
package app.tools;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import net.peltetix.multitools.R;

public final class ToolAdapter extends RecyclerView.Adapter<ToolAdapter.ItemViewHolder> {

    private List<ToolItem> tools;
    private List<ToolItem> unsupportedTools;
    /**
     * Layout inflated for both supported and unsupported tool rows.
     */
    private final int layoutResId;
    private final ToolListener listener;

    public ToolAdapter(List<ToolItem> tools, List<ToolItem> unsupportedTools, int layoutResId,
                       ToolListener listener) {
        super();
        Intrinsics.checkNotNullParameter(tools, "tools");
        Intrinsics.checkNotNullParameter(unsupportedTools, "unsupportedTools");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.tools = tools;
        this.unsupportedTools = unsupportedTools;
        this.layoutResId = layoutResId;
        this.listener = listener;
    }

    @Override
    public ToolAdapter.ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        ItemViewHolder holder;
        View itemView;
        // Type 1 is the separator; types 0 and 2 share layoutResId and ToolViewHolder.
        if (viewType == 1) {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.tool_item_separator, parent, false);
            Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
            holder = new SeparatorViewHolder(itemView, listener);
        } else {
            itemView = LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
            Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
            holder = new ToolViewHolder(itemView, listener);
        }
        return holder;
    }

    /**
     * Only swaps the list; no notify call is made here, so the RecyclerView is not told about the
     * change by this method.
     */
    public final void setTools(List<ToolItem> tools) {
        Intrinsics.checkNotNullParameter(tools, "<set-?>");
        this.tools = tools;
    }

    public final void setUnsupportedTools(List<ToolItem> unsupportedTools) {
        Intrinsics.checkNotNullParameter(unsupportedTools, "<set-?>");
        this.unsupportedTools = unsupportedTools;
    }

    // Supported tools, then a separator row if any tool is unsupported, then the unsupported tools
    @Override
    public int getItemCount() {
        return this.tools.size() + this.unsupportedTools.size() + (this.unsupportedTools.isEmpty() ? 0 : 1);
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 tools and 2 unsupported tools, positions 0 to 2 give type 0, position 3 gives 1,
        // and positions 4 and 5 give 2.
        return position < this.tools.size() ? 0 : (position == this.tools.size() ? 1 : 2);
    }

    @Override
    public void onBindViewHolder(ToolAdapter.ItemViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        int viewType = this.getItemViewType(position);
        ToolItem item;
        if (viewType != 0) {
            // The index skips the supported rows and the separator: at position 5 with 3 tools,
            // this reads unsupportedTools index 1. The separator row binds null.
            item = viewType == 1 ? null : this.unsupportedTools.get(position - this.tools.size() - 1);
        } else {
            item = this.tools.get(position);
        }
        holder.bind(item);
    }

    /**
     * Common base so the adapter can hold both kinds of row; bind receives null for the separator.
     */
    public static abstract class ItemViewHolder extends RecyclerView.ViewHolder {

        public ItemViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
        }

        public abstract void bind(ToolItem item);
    }

    public static final class SeparatorViewHolder extends ToolAdapter.ItemViewHolder {

        private final Button hideButton;

        public SeparatorViewHolder(View itemView, ToolListener listener) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            Intrinsics.checkNotNullParameter(listener, "listener");
            View hideView = itemView.findViewById(R.id.hide_action);
            Intrinsics.checkNotNullExpressionValue(hideView, "itemView.findViewById(R.id.hide_action)");
            this.hideButton = (Button) hideView;
            // The listener comes from the constructor, so every separator reports to the adapter's
            // listener.
            this.hideButton.setOnClickListener((click) -> {
                onHideClick(listener, click);
            });
        }

        private static void onHideClick(ToolListener listener, View view) {
            Intrinsics.checkNotNullParameter(listener, "$listener");
            listener.onSeparatorClick();
        }

        @Override
        public void bind(ToolItem item) {
        }
    }

    /**
     * A non-static inner class, so each holder keeps a reference to its enclosing adapter.
     */
    public final class ToolViewHolder extends ItemViewHolder implements View.OnClickListener, View.OnLongClickListener {

        private final TextView nameView;
        private final ImageView iconView;
        private final ToolListener clickListener;
        /**
         * Set on every bind and null until the first one.
         */
        public ToolItem item;


        public ToolViewHolder(View itemView, ToolListener clickListener) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            Intrinsics.checkNotNullParameter(clickListener, "clickListener");
            this.clickListener = clickListener;
            View nameTextView = itemView.findViewById(R.id.name_text);
            Intrinsics.checkNotNullExpressionValue(nameTextView, "itemView.findViewById(R.id.name_text)");
            nameView = (TextView) nameTextView;
            View iconImageView = itemView.findViewById(R.id.icon);
            Intrinsics.checkNotNullExpressionValue(iconImageView, "itemView.findViewById(R.id.icon)");
            iconView = (ImageView) iconImageView;
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
        }

        @Override
        public void bind(ToolItem item) {
            // Rejects null, which onBindViewHolder passes only for the separator position.
            Intrinsics.checkNotNull(item);
            setItem(item);
            nameView.setText(getItem().getName());
            iconView.setImageResource(getItem().getIcon());
        }

        /**
         * Throws an uninitialized-property exception if read before the first bind, for example on
         * a click that arrives before binding.
         */
        public final ToolItem getItem() {
            ToolItem current = item;
            if (current != null) {
                return current;
            } else {
                // throwUninitializedPropertyAccessException always throws, so this return is never
                // reached.
                Intrinsics.throwUninitializedPropertyAccessException("item");
                return null;
            }
        }

        public final void setItem(ToolItem item) {
            Intrinsics.checkNotNullParameter(item, "<set-?>");
            this.item = item;
        }

        @Override
        public void onClick(View v) {
            Intrinsics.checkNotNullParameter(v, "v");
            // A plain click always reports longClick as false.
            clickListener.onToolClick(getItem(), false);
        }

        @Override
        public boolean onLongClick(View v) {
            Intrinsics.checkNotNullParameter(v, "v");
            // Returning false leaves the long press unconsumed, and no listener is called.
            return false;
        }
    }

    /**
     * One callback target for both tool rows and the separator.
     */
    public interface ToolListener {

        void onToolClick(ToolItem item, boolean longClick);

        void onSeparatorClick();
    }
}
