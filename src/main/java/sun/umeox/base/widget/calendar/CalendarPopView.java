package sun.umeox.base.widget.calendar;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import java.text.SimpleDateFormat;
import java.util.Locale;

import sun.umeox.base.databinding.ViewCaleanderBinding;

/**
 * Drop-down with a month {@link CalendarView} (layout view_caleander): the arrows step to the
 * previous and next month, the middle shows the month as yyyy-MM, and a picked day goes to the
 * listener. The caller closes it with dismiss().
 */
public class CalendarPopView extends PopupWindow {

    private final ViewCaleanderBinding binding;
    private final SimpleDateFormat monthFormat = new SimpleDateFormat("yyyy-MM", Locale.getDefault());

    public CalendarPopView(Context context, CalendarView.OnItemClickListener listener) {
        super(context);
        binding = ViewCaleanderBinding.inflate(LayoutInflater.from(context));
        binding.calendar.setOnItemClickListener(listener);
        binding.calendarLeft.setOnClickListener(v -> {
            binding.calendar.showPreviousMonth();
            showMonth();
        });
        binding.calendarRight.setOnClickListener(v -> {
            binding.calendar.showNextMonth();
            showMonth();
        });
        showMonth();
        setContentView(binding.getRoot());
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        setFocusable(true);
        setOutsideTouchable(true);
    }

    private void showMonth() {
        binding.calendarCenter.setText(monthFormat.format(binding.calendar.getMonth()));
    }
}
