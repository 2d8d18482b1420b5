/*
 * A bottom-anchored wheel picker whose content is fixed by the dataType given at construction: a
 * numeric wheel for height or weight, a time-zone list, fixed string lists (grade, gender,
 * tracking intervals), or paired hour and minute wheels. initDialog builds the views and picks an
 * adapter for that type. The OK button reads the selected label from the adapter matching the type
 * and passes it to the abstract onResult. It then closes the optional companion dialog and this
 * one. The setCurrent family maps a value back to a wheel index, and show(String, List) can swap
 * in time-zone entities before the dialog appears.
 */
package sun.umeox.base.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import java.util.List;

import sun.umeox.base.R;
import sun.umeox.base.util.ScreenUtils;
import sun.brasavel.base.util.StringUtils;
import sun.umeox.base.widget.wheel.ArrayWheelAdapter;
import sun.umeox.base.widget.wheel.NumericWheelAdapter;
import sun.umeox.base.widget.wheel.OnWheelClickedListener;
import sun.umeox.base.widget.wheel.WheelAdapter;
import sun.umeox.base.widget.wheel.WheelView;

/**
 * 设置身高、体重等对话框
 */
public abstract class ChooseDialog extends Dialog implements View.OnClickListener {

	/**
	 * 默认滚动条当前选中文本大小
	 */
	public static final int DEF_CUR_TEXTSIZE = 40;

	/**
	 * 滚动条默认文本大小
	 */
	public static final int DEF_ITEM_TEXTSIZE = 35;

	public static final int HEART_RATE_INTERVAL = 7;

	/**
	 * 身高
	 */
	public static final int TYPE_HEIGHT = 1;
	/**********************************需要显示值的类型******************************************/
	public static final int TYPE_WEIGHT = 2;
	public static final int TYPE_TIMEZONE = 3;
	public static final int TYPE_GRADE = 4;	//等级
	public static final int TYPE_SEX = 5;	//性别
	public static final int TYPE_TIME = 6;
	public static final int TYPE_TIME_HOUR = 24; //时
	public static final int TYPE_TIME_MIN = 60;//分
	public static final int TYPE_TRACKING_FREQUENCY = 8;	//跟踪频率

	private AlertDialog.Builder builder;// 对话框构造器

	private AlertDialog dialog;// 对话框

	private WheelView chooseWV; // 滚动控件

	private WheelView chooseWVTwo;

	/**
	 * Set only for the height and weight types. getCurrent and the fallback branch of onClick read
	 * it, so call them only for those types.
	 */
	private NumericWheelAdapter adapter;// 数字类型滚动条适配器
	private NumericWheelAdapter hourAdapter;// 数字类型滚动条适配器
	private NumericWheelAdapter minAdapter;// 数字类型滚动条适配器

	private TimeZoneAdapter mTimeZoneAdapter;

	private ArrayWheelAdapter<String> stringAdapter;// 文字类型滚动条适配器

	private TextView tvCancel;// 取消按钮

	private TextView tvOk;// 确定按钮

	private TextView tvTitle;// 标题

	/**
	 * Decides which adapter initDialog creates and which one onClick reads the result from.
	 */
	private int dataType;// 滚动条类型

	private static final int HEIGHT_MAX = 220;// 身高最大值

	private static final int HEIGHT_MIN = 30;// 身高最小值

	private static final int WEIGHT_MAX = 100;// 体重最大值

	private static final int WEIGHT_MIN = 1;// 体重最小值

	/**
	 * Unit text that setCurrent and setCurrentMin strip from the incoming value before parsing it.
	 */
	private String hightUnit;

	private String weightUnit;

	private String[] gradeList;

	/**
	 * The hour and minute bounds are read only when initDialog builds the TYPE_TIME adapters.
	 */
	private int typeHourStart = 0;

	private int typeHourEnd = 23;

	private int typeMineStart = 0;

	private int typeMineEnd = 59;

	/**
	 * A second dialog that is closed together with this one on OK or cancel; it stays null with
	 * the first constructor.
	 */
	private Dialog mUseStepDialog;

	/**
	 * 不透明的DIALOG
	 */
	public ChooseDialog(Context context, int dataType) {
		super(context, R.style.SW_Dialog);
		// context must be assigned before initDialog, because initDialog inflates the layout and
		// reads resources through it.
		this.context = context;
		this.dataType = dataType;
		hightUnit = context.getResources().getString(R.string.hint_height);
		weightUnit = context.getResources().getString(R.string.hint_weight);
		initDialog();
	}

	/**
	 * 透明的DIALOG
	 */
	public ChooseDialog(Context context, int dataType, Dialog mUseStepDialog) {
		super(context, R.style.SW_Dialog_undim);
		this.context = context;
		this.dataType = dataType;
		this.mUseStepDialog = mUseStepDialog;
		hightUnit = context.getResources().getString(R.string.hint_height);
		weightUnit = context.getResources().getString(R.string.hint_weight);
		initDialog();
	}

	/**
	 * 初始化滚动条和按钮绑定事件
	 */
	private void initDialog() {
		View dialog = LayoutInflater.from(context).inflate(R.layout.dialog_choose, null);// 获得全景
		chooseWV = (WheelView) dialog.findViewById(R.id.wv_choose);// 获得当前滚动条
		chooseWVTwo = dialog.findViewById(R.id.wv_chooseTwo);
		tvCancel = (TextView) dialog.findViewById(R.id.setting_cancel);// 获得取消按钮
		tvOk = (TextView) dialog.findViewById(R.id.setting_ok);// 获得OK按钮
		tvTitle = dialog.findViewById(R.id.setting_title);
		tvOk.setOnClickListener(this);// 确认按钮监听
		tvCancel.setOnClickListener(this);// 取消按钮监听
		// Wheels wrap around by default; the gender and tracking cases switch this off again.
		chooseWV.setCyclic(true);// 设置可以滚动
		chooseWVTwo.setCyclic(true);

		setContentView(dialog);// 为当前DIALOG添加全景

		ScreenUtils sc = ScreenUtils.INSTANCE;
		int curTextSize = sc.getFontSize(context, DEF_CUR_TEXTSIZE);// 获得大字体数值
		int itemTextSize = sc.getFontSize(context, DEF_ITEM_TEXTSIZE);// 获得小字体数值

		chooseWV.setTextSize(curTextSize, itemTextSize);// 为滚动条字体赋值
		chooseWV.setOnClickListener(this);
		chooseWVTwo.setTextSize(curTextSize, itemTextSize);
		chooseWVTwo.setOnClickListener(this);

		// The second wheel appears only for TYPE_TIME; for every other type its index is still
		// read in onClick but goes unused.
		if (dataType == TYPE_TIME){
			chooseWVTwo.setVisibility(View.VISIBLE);
		}else {
			chooseWVTwo.setVisibility(View.GONE);
		}

		switch (dataType) {
			case TYPE_HEIGHT:
				tvTitle.setText(R.string.choose_height);
				// minValue turns a value into a wheel index in setCurrent, so 30 cm becomes index
				// 0 and 175 becomes 145.
				minValue = HEIGHT_MIN;
				adapter = new NumericWheelAdapter(HEIGHT_MIN, HEIGHT_MAX, "%1s cm");// %1s是占位符，是需要传递的参数
				chooseWV.setAdapter(adapter);// 设置滚动条适配器
				// 默认选中第50位 也就是80CM
				chooseWV.setCurrentItem(50);
				chooseWV.setVisibleItems(5);// 设置滚动条可见个数
				break;

			case TYPE_WEIGHT:
				tvTitle.setText(R.string.choose_weight);
				minValue = WEIGHT_MIN;
				adapter = new NumericWheelAdapter(WEIGHT_MIN, WEIGHT_MAX, "%1s kg");
				chooseWV.setAdapter(adapter);
				// WEIGHT_MAX / 5 is 20, and counting from WEIGHT_MIN makes index 20 equal 21 kg.
				chooseWV.setCurrentItem(WEIGHT_MAX / 5);
				chooseWV.setVisibleItems(5);
				break;

			case TYPE_TIMEZONE:
				tvTitle.setText(R.string.choose_time_zone);
				// The wheel starts with the entries of this string array; show(String, List) can
				// replace them with TimeZone entities.
				mTimeZoneAdapter = new TimeZoneAdapter(context.getResources().getStringArray(R.array.weekday_every));
				chooseWV.setAdapter(mTimeZoneAdapter);
				chooseWV.setCurrentItem(0);
				chooseWV.setVisibleItems(9);
				// Shows nine rows with text smaller than the sizes set above.
				chooseWV.setTextSize(itemTextSize - 5, itemTextSize - 10);
				break;

			case TYPE_GRADE:
				tvTitle.setText(R.string.grade);
				stringAdapter = new ArrayWheelAdapter<String>(context.getResources().getStringArray(R.array.add_grade));
				chooseWV.setAdapter(stringAdapter);
				chooseWV.setCurrentItem(0);
				chooseWV.setVisibleItems(5);
				break;
			case TYPE_SEX:
				tvTitle.setText(R.string.gender);
				stringAdapter = new ArrayWheelAdapter<String>(new String[] { context.getString(R.string.male), context.getString(R.string.female) });
				chooseWV.setAdapter(stringAdapter);
				chooseWV.setCurrentItem(0);
				chooseWV.setVisibleItems(3);
				// The two-entry gender list does not wrap.
				chooseWV.setCyclic(false);
				break;
			case TYPE_TIME:
				tvTitle.setText(R.string.time);
				// minValue is not set for this type, so it stays 0 and the string setters subtract
				// nothing from the parsed value.
				hourAdapter = new NumericWheelAdapter(typeHourStart, typeHourEnd, 18);
				chooseWV.setAdapter(hourAdapter);// 设置滚动条适配器
				// 默认选中第20位
				chooseWV.setCurrentItem(20);
				chooseWV.setVisibleItems(5);// 设置滚动条可见个数

				minAdapter = new NumericWheelAdapter(typeMineStart, typeMineEnd, 18);
				chooseWVTwo.setAdapter(minAdapter);// 设置滚动条适配器
				// 默认选中第20位
				chooseWVTwo.setCurrentItem(20);
				chooseWVTwo.setVisibleItems(5);// 设置滚动条可见个数
				break;
			// The literal 7 is a three-option tracking list; onClick groups it with the other
			// string-list types.
			case 7:
				tvTitle.setText(R.string.tracking_mode);
				stringAdapter = new ArrayWheelAdapter<String>(new String[]{context.getString(R.string.mins_10),
						context.getString(R.string.mins_30),context.getString(R.string.mins_60)});
				chooseWV.setAdapter(stringAdapter);
				chooseWV.setCurrentItem(0);
				chooseWV.setVisibleItems(3);
				chooseWV.setCyclic(false);
				break;
			// Same title as case 7 but with five interval options.
			case TYPE_TRACKING_FREQUENCY:
				tvTitle.setText(R.string.tracking_mode);
				stringAdapter = new ArrayWheelAdapter<String>(new String[]{context.getString(R.string.mins_1),
						context.getString(R.string.mins_5),context.getString(R.string.mins_10),
						context.getString(R.string.mins_30),context.getString(R.string.mins_60)});
				chooseWV.setAdapter(stringAdapter);
				chooseWV.setCurrentItem(0);
				chooseWV.setVisibleItems(3);
				chooseWV.setCyclic(false);
				break;
			default:
				break;
		}

		// Tapping a row scrolls the wheel to that row with animation, instead of waiting for a
		// fling.
		chooseWV.addClickingListener(new OnWheelClickedListener() {
			@Override
			public void onItemClicked(WheelView wheel, int itemIndex) {
				wheel.setCurrentItem(itemIndex, true);
			}
		});

		chooseWVTwo.addClickingListener(new OnWheelClickedListener() {
			@Override
			public void onItemClicked(WheelView wheel, int itemIndex) {
				wheel.setCurrentItem(itemIndex, true);
			}
		});

		Window window = getWindow();
		window.setBackgroundDrawable(new ColorDrawable(0));
		// 设置显示位置
		window.setGravity(Gravity.BOTTOM);
		Display d = getWindow().getWindowManager().getDefaultDisplay(); // 为获取屏幕宽、高
		android.view.WindowManager.LayoutParams lp = window.getAttributes(); // 获取对话框当前的参数值
		lp.height = WindowManager.LayoutParams.WRAP_CONTENT; // 高度自适应
		lp.width = (int) (d.getWidth() - 50); // 宽度为屏幕宽度减50
		window.setAttributes(lp);
	}

	/**
	 * 获取当前滚动条数据
	 * 
	 * @return
	 */
	public String getCurrent() {
		int currentItem = chooseWV.getCurrentItem();
		if (currentItem >= 0) {
			// Keeps the text before the first space, so a label built from "%1s cm" gives just the
			// number.
			return adapter.getItem(currentItem).split(" ")[0];
		}
		// A negative index yields an empty string.
		return "";
	}

	/**
	 * 获取当前滚动条数据
	 *
	 * @return
	 */
	public String getCurrentMin() {
		int currentItem = chooseWVTwo.getCurrentItem();
		if (currentItem >= 0) {
			// Reads minAdapter, which exists only for TYPE_TIME.
			return minAdapter.getItem(currentItem).split(" ")[0];
		}
		return "";
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.setting_ok) { // 点击OK
			int currentItem = chooseWV.getCurrentItem();
			int currentItemTwo = chooseWVTwo.getCurrentItem();
			String content = null;
			String contentTwo = null;
			// The adapter choice mirrors the switch in initDialog; the final else covers height
			// and weight.
			if (dataType == TYPE_TIMEZONE) {
				content = mTimeZoneAdapter.getItem(currentItem);
			} else if (dataType == TYPE_GRADE || dataType == TYPE_SEX || dataType == 7 || dataType == TYPE_TRACKING_FREQUENCY) {
				content = stringAdapter.getItem(currentItem);
			} else if (dataType == TYPE_TIME){
				content = hourAdapter.getItem(currentItem);
				contentTwo = minAdapter.getItem(currentItemTwo);
			}else {
				content = adapter.getItem(currentItem);
			}
			// onResult runs before either dialog is dismissed.
			onResult(dataType, content, contentTwo,currentItem,currentItemTwo);
			if (mUseStepDialog != null){
				mUseStepDialog.dismiss();
			}
			dismiss();
		} else if (id == R.id.setting_cancel) {// 点击取消
			if (mUseStepDialog != null){
				mUseStepDialog.dismiss();
			}
			dismiss();
		}
	}

	private Context context;

	private int minValue;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Touching outside the dialog does not close it; only the two buttons do.
		setCanceledOnTouchOutside(false);
	}

	/**
	 * 选择结果回调
	 */
	public abstract void onResult(int type, String content, String contenTwo,int currentItem,int currentItemTwo);

	/**
	 * 设置当前滚动条数值
	 */
	public void setCurrent(String current) {
		if (!StringUtils.INSTANCE.isValid(current)) {
			return;
		}

		// A dot is checked first, so "170.5" becomes "170". The height unit is cut only when no
		// dot is present.
		if (current.contains(".")) {
			current = current.split("\\.")[0];
		} else if (current.contains(hightUnit)) {
			current = current.split(hightUnit)[0];
		}

		int val = StringUtils.INSTANCE.toInt(current.trim(), minValue) - minValue;
		// A value below minValue gives a negative index and is ignored.
		if (val >= 0) {
			chooseWV.setCurrentItem(val);
		}
	}

	/**
	 * 设置当前滚动条数值
	 */
	public void setCurrentMin(String current) {
		if (!StringUtils.INSTANCE.isValid(current)) {
			return;
		}

		if (current.contains(".")) {
			current = current.split("\\.")[0];
		} else if (current.contains(hightUnit)) {
			current = current.split(hightUnit)[0];
		}

		// Uses the same parsing as setCurrent; with TYPE_TIME, minValue is 0, so "45" selects
		// index 45.
		int val = StringUtils.INSTANCE.toInt(current.trim(), minValue) - minValue;
		if (val >= 0) {
			chooseWVTwo.setCurrentItem(val);
		}
	}

	/**
	 * These overloads take a wheel index directly, with no parsing or offset.
	 */
	public void setCurrent(int val) {
		if (val >= 0) {
			chooseWV.setCurrentItem(val);
		}
	}
	public void setCurrentMin(int val) {
		if (val >= 0) {
			chooseWVTwo.setCurrentItem(val);
		}
	}

	/**
	 * 设置当前滚动条数值
	 */
	public void setGradeCurrent(String current) {
		if (!StringUtils.INSTANCE.isValid(current)) {
			return;
		}
		gradeList = context.getResources().getStringArray(R.array.add_grade);
		for (int i = 0; i < gradeList.length; i++) {
			// Grades are matched by exact string against the resource array; when nothing matches,
			// index 0 is selected.
			if (current.equals(gradeList[i])) {
				chooseWV.setCurrentItem(i);
				return;
			}
		}
		chooseWV.setCurrentItem(0);
	}

	/**
	 * 设置体重
	 * 
	 * @param current
	 */
	public void setWeightCurrent(String current) {
		if (!StringUtils.INSTANCE.isValid(current)) {
			// Empty input selects index 25, which is 26 kg when items are counted from WEIGHT_MIN.
			chooseWV.setCurrentItem(25);
			return;
		}
		// The weight unit is removed so that the rest can be parsed as a float.
		current = current.replace(weightUnit, "");
		Float currFloat = Float.valueOf(current);
		// One item a kilogram from WEIGHT_MIN, as the adapter lists them, so 20 gives item 19.
		// Float.valueOf throws NumberFormatException on text that is not a number.
		int position = (int) (currFloat - WEIGHT_MIN);
		chooseWV.setCurrentItem(position);
	}

	/**
	 * show附加参数用于显示时区信息
	 * 
	 * @param current
	 */
	public void show(String current, List<sun.brasavel.base.user.entity.TimeZone> data) {
		if (data != null) {
			// A non-null list takes priority over the string array inside the adapter, and the
			// adapter is set again so the wheel picks up the new item count.
			TimeZoneAdapter.setTimeZoneList(mTimeZoneAdapter, data);
			chooseWV.setAdapter(mTimeZoneAdapter);
		}
		if (!TextUtils.isEmpty(current)) {
			int position = 0;
			for (int i = 0; i < mTimeZoneAdapter.getItemsCount(); i++) {
				String item = mTimeZoneAdapter.getItem(i);
				// Picks the first entry that contains current (an exact match also contains it),
				// and falls back to index 0 when none does.
				if (item.equals(current) || item.contains(current)) {
					position = i;
					break;
				}
			}
			// 设置滚动条位置
			chooseWV.setCurrentItem(position, false);
		}
		// Calls Dialog's plain show(), not this overload.
		super.show();
	}

	/**
	 * Serves labels from a TimeZone list when one has been set, and from the string array
	 * otherwise.
	 */
	public class TimeZoneAdapter implements WheelAdapter {
		private List<sun.brasavel.base.user.entity.TimeZone> mTimeZoneList;

		private String[] mTimeZoneArray;

		public TimeZoneAdapter(String[] timeZoneArray) {
			if (timeZoneArray != null) {
				mTimeZoneArray = timeZoneArray;
			} else {
				throw new NullPointerException("TimeZoneArray cannot be null");
			}
		}

		/** 时区列表 */
		public static void setTimeZoneList(TimeZoneAdapter adapter, List<sun.brasavel.base.user.entity.TimeZone> data) {
			adapter.mTimeZoneList = data;
		}

		@Override
		public String getItem(int index) {
			// List entries are shown as "name(gmt)".
			if (mTimeZoneList != null) {
				sun.brasavel.base.user.entity.TimeZone timeZone = mTimeZoneList.get(index);
				return String.format("%s(%s)", timeZone.getName(), timeZone.getGmt());
			}
			return mTimeZoneArray[index];
		}

		@Override
		public int getItemsCount() {
			// The count comes from the same source that getItem uses.
			return mTimeZoneList != null ? mTimeZoneList.size() : mTimeZoneArray.length;
		}

		@Override
		public int getMaximumLength() {
			return -1;
		}
	}
}
