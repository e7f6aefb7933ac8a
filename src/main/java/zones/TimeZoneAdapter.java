/*
 * Feeds a RecyclerView list of places. Row 0 describes the default location, taken from
 * LocationProvider, and each later row shows one saved ZonedLocation from the shared
 * LocationStore. Row taps open confirmation dialogs or popup menus. Most choices are passed to the
 * Callback, while deleting a saved zone is done here directly on the store. Changes made through
 * addZone or a delete go through refresh, which redraws the list and then saves the store, keeping
 * the two in step.
 */
package zones;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.Chip;
import com.syrovik.sunnytimes.R;
import com.syrovik.sunnytimes.ui.AppBaseWidget;

import model.ZonedLocation;

import dialog.MaterialAlertDialogBuilder;

import java.util.Locale;
import java.util.TimeZone;

import app.location.LocationProvider;
import app.location.LocationStore;

public class TimeZoneAdapter extends RecyclerView.Adapter<TimeZoneAdapter.ViewHolder> {
    /**
     * Used for resources, dialogs and popup menus, and for reading the current location on each
     * bind.
     */
    private Context context;
    /**
     * Receives add, remove, edit and move requests; the adapter does not act on them itself.
     */
    private Callback listener;
    /**
     * Shared store obtained once in the constructor; the row count and zone rows are read from it
     * on every bind.
     */
    private LocationStore zoneStore;

    /**
     * onLocationAdd and onLocationRemove concern the default location in row 0. onZoneEdit and
     * onZoneMove receive the ZonedLocation of the row whose menu was used.
     */
    public interface Callback {
        void onLocationAdd();

        void onLocationRemove();

        void onZoneEdit(ZonedLocation zone);

        void onZoneMove(ZonedLocation zone);
    }

    /**
     * Holds every view of one list_row_date row. All rows share this layout, and onBindViewHolder
     * switches the icons and chip on or off to make a default row or a zone row.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView actionIcon;
        Chip chip;
        ImageView localIcon;
        ImageView menuButton;
        TextView subtitleText;
        TextView titleText;
        ImageView zoneIcon;

        ViewHolder(View view) {
            super(view);
            this.localIcon = view.findViewById(R.id.localIcon);
            this.zoneIcon = view.findViewById(R.id.zoneIcon);
            this.titleText = view.findViewById(R.id.titleText);
            this.subtitleText = view.findViewById(R.id.subtitleText);
            this.chip = view.findViewById(R.id.chip);
            this.actionIcon = view.findViewById(R.id.actionIcon);
            this.menuButton = view.findViewById(R.id.menuButton);
        }
    }

    public TimeZoneAdapter(Context context, Callback callback) {
        this.context = context;
        this.listener = callback;
        this.zoneStore = LocationStore.getInstance(context);
    }

    // The first row is always the default location; saved zones follow it.
    @Override
    public int getItemCount() {
        // Saved zones are shown only when the store reports multiple locations. For example, a
        // getCount() of 3 gives 4 rows, but if hasMultipleLocations() is false the list stays at 1
        // row whatever the count.
        if (this.zoneStore.hasMultipleLocations()) {
            return this.zoneStore.getCount() + 1;
        }
        return 1;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Only one view type is used, so viewType is ignored and every row inflates the same
        // layout.
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_row_date, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        // Rows are recycled, so the action icon is reset to hidden first; only the no-location
        // branch below shows it again.
        viewHolder.actionIcon.setVisibility(View.GONE);
        if (position == 0) {
            // Resolved afresh each time row 0 is bound, so the row reflects the provider's current
            // result; null means no location is available.
            final LocationProvider.LocationData currentLocation = LocationProvider.resolveLocation(this.context);
            viewHolder.zoneIcon.setVisibility(View.GONE);
            viewHolder.localIcon.setVisibility(View.VISIBLE);
            viewHolder.chip.setVisibility(View.VISIBLE);
            // When a location exists and was not auto-detected, the chip and menu lead to
            // onLocationRemove. Otherwise the set_location branch below applies and they lead to
            // onLocationAdd.
            if (currentLocation != null && !currentLocation.isAutoDetected()) {
                viewHolder.chip.setChipBackgroundColorResource(R.color.color_day_blue_primary);
                viewHolder.chip.setTextColor(this.context.getResources().getColor(R.color.showyAmber60));
                viewHolder.chip.setText(R.string.auto_clear);
                viewHolder.chip.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(TimeZoneAdapter.this.context);
                        builder.setMessage(R.string.clear_location_title);
                        DialogInterface.OnClickListener confirmListener = new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int which) {
                                // Removal happens only through the positive button; the negative
                                // button just dismisses.
                                TimeZoneAdapter.this.listener.onLocationRemove();
                            }
                        };
                        builder.setPositiveButton(R.string.continue_text, confirmListener);
                        builder.setNegativeButton(R.string.cancel_button, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int which) {
                                dialogInterface.dismiss();
                            }
                        });
                        builder.show();
                    }
                });
                String name = currentLocation.getName();
                // A null, empty or whitespace-only name falls back to the formatted coordinates,
                // so a nameless location still shows something identifying.
                if (name == null || name.trim().isEmpty()) {
                    name = currentLocation.formatCoordinates();
                }
                viewHolder.titleText.setText(name);
                // The subtitle is cleared because a recycled row may still show text from an
                // earlier bind.
                viewHolder.subtitleText.setText("");
                viewHolder.menuButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        PopupMenu popupMenu = new PopupMenu(TimeZoneAdapter.this.context, view);
                        popupMenu.inflate(R.menu.location);
                        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                            @Override
                            public boolean onMenuItemClick(MenuItem menuItem) {
                                // Only the clear item is handled; returning false leaves any other
                                // item to default handling.
                                if (menuItem.getItemId() != R.id.action_clear_location) {
                                    return false;
                                }
                                TimeZoneAdapter.this.listener.onLocationRemove();
                                return true;
                            }
                        });
                        popupMenu.show();
                    }
                });
                // Returning here skips the default branch below, which would otherwise overwrite
                // the chip, title and listeners.
                return;
            }
            viewHolder.chip.setChipBackgroundColorResource(R.color.color_night_purple_primary);
            viewHolder.chip.setTextColor(Color.WHITE);
            viewHolder.chip.setText(R.string.set_location);
            viewHolder.chip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(TimeZoneAdapter.this.context);
                    builder.setMessage(R.string.default_location_title);
                    DialogInterface.OnClickListener confirmListener = new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int which) {
                            TimeZoneAdapter.this.listener.onLocationAdd();
                        }
                    };
                    builder.setPositiveButton(R.string.continue_text, confirmListener);
                    builder.setNegativeButton(R.string.cancel_button, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int which) {
                            dialogInterface.dismiss();
                        }
                    });
                    builder.show();
                }
            });
            // The title is fixed; the subtitle below depends on whether a location resolved and
            // whether any widgets exist.
            viewHolder.titleText.setText(this.context.getString(R.string.any_location_title));
            if (currentLocation != null) {
                viewHolder.subtitleText.setText(currentLocation.formatCoordinates());
            } else if (AppBaseWidget.hasWidgetInstances(this.context)) {
                viewHolder.subtitleText.setText(R.string.not_supported);
                viewHolder.actionIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(TimeZoneAdapter.this.context);
                        builder.setMessage(R.string.cannot_locate_title);
                        DialogInterface.OnClickListener dismissListener = new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int which) {
                                dialogInterface.dismiss();
                            }
                        };
                        builder.setPositiveButton(R.string.continue_text, dismissListener);
                        builder.setNeutralButton(R.string.auto_clear, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int which) {
                                TimeZoneAdapter.this.listener.onLocationAdd();
                            }
                        });
                        builder.show();
                    }
                });
                viewHolder.actionIcon.setVisibility(View.VISIBLE);
            } else {
                // With no location and no widgets, the subtitle is cleared and the action icon
                // stays hidden from the reset at the top.
                viewHolder.subtitleText.setText("");
            }
            viewHolder.menuButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PopupMenu popupMenu = new PopupMenu(TimeZoneAdapter.this.context, view);
                    popupMenu.inflate(R.menu.location_default);
                    popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem menuItem) {
                            // Only the set item is handled; it leads to the same onLocationAdd as
                            // the chip dialog.
                            if (menuItem.getItemId() != R.id.action_set_location) {
                                return false;
                            }
                            TimeZoneAdapter.this.listener.onLocationAdd();
                            return true;
                        }
                    });
                    popupMenu.show();
                }
            });
            return;
        }
        // Row positions are offset by one for row 0, so position 1 reads store index 0.
        final ZonedLocation zone = this.zoneStore.getLocation(position - 1);
        if (zone != null) {
            viewHolder.localIcon.setVisibility(View.GONE);
            viewHolder.zoneIcon.setVisibility(View.VISIBLE);
            // Zone rows swap to the zone icon and hide the chip, which row 0 made visible if this
            // view was used there.
            viewHolder.chip.setVisibility(View.GONE);
            viewHolder.titleText.setText(zone.getLocation().getName());
            String timeZoneId = zone.getTimeZoneId();
            // Without an id the subtitle is empty. TimeZone.getTimeZone returns GMT for an unknown
            // id rather than null, so this null check only covers a missing id.
            TimeZone timeZone = timeZoneId != null ? TimeZone.getTimeZone(timeZoneId) : null;
            viewHolder.subtitleText.setText(timeZone != null ? timeZone.getDisplayName(Locale.getDefault()) : "");
            viewHolder.menuButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PopupMenu popupMenu = new PopupMenu(TimeZoneAdapter.this.context, view);
                    popupMenu.inflate(R.menu.time_zone);
                    popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem menuItem) {
                            int itemId = menuItem.getItemId();
                            // Delete is handled here on the store; edit and move go to the
                            // callback with this row's zone; any other item returns false.
                            if (itemId != R.id.menu_time_zone_delete) {
                                if (itemId != R.id.menu_time_zone_edit) {
                                    if (itemId != R.id.menu_time_zone_move) {
                                        return false;
                                    }
                                    TimeZoneAdapter.this.listener.onZoneMove(zone);
                                    return true;
                                }
                                TimeZoneAdapter.this.listener.onZoneEdit(zone);
                                return true;
                            }
                            TimeZoneAdapter.this.zoneStore.removeLocation(zone);
                            // refresh redraws every row, since removing one shifts the positions
                            // of all later zones, and then saves the store.
                            TimeZoneAdapter.this.refresh();
                            return true;
                        }
                    });
                    popupMenu.show();
                }
            });
        }
    }

    /**
     * The zone is added to the store before refresh, so the redraw already counts it and the save
     * includes it.
     */
    public void addZone(ZonedLocation zone) {
        this.zoneStore.addLocation(zone);
        refresh();
    }

    /**
     * Both addZone and the delete path end here, so the list is redrawn and the store saved
     * together; notifyDataSetChanged rebinds every row, not only the changed one.
     */
    public void refresh() {
        notifyDataSetChanged();
        this.zoneStore.saveLocations();
    }
}
