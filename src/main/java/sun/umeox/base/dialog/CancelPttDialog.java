/*
 * A dialog with a title, a name field and a password field. The right button passes the trimmed
 * text of both fields to RightButtonListener and then dismisses, while the left button only
 * dismisses. Setters fill the fields with the cursor at the end and show or hide the title and the
 * name field.
 */
package sun.umeox.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import sun.umeox.base.R;

public class CancelPttDialog extends Dialog implements View.OnClickListener{
  private TextView tvTitle;
  private EditText etSSID,etSSIDPWD;

  public RightButtonListener mRightButtonListener;

  public CancelPttDialog(Context context) {
    super(context, R.style.SW_Dialog);
    setContentView(R.layout.dialog_cancle_ptt);

    tvTitle = (TextView)findViewById(R.id.tvTitle);
    etSSID=(EditText)findViewById(R.id.etSSID);
    etSSIDPWD=(EditText)findViewById(R.id.etSSIDPWD);
    findViewById(R.id.btn_alert_left).setOnClickListener(this);
    findViewById(R.id.btn_alert_right).setOnClickListener(this);

  }

  @Override
  public void onClick(View view) {
    int id = view.getId();
    if (id == R.id.btn_alert_left) {
      dismiss();

    } else if (id == R.id.btn_alert_right) {
      if (mRightButtonListener != null) {
        // Both fields are read at click time, including the name field when it has been hidden.
        mRightButtonListener.getDialogText(getNameText(),getPasswordText());
      }
      dismiss();
    }
  }
  //设置SSID
  public void setNameText(String ssid){
    etSSID.setText(ssid);
    Editable etext = etSSID.getText();
    // Moves the cursor to the end of the new text so that typing continues after it.
    Selection.setSelection(etext, etext.length());
  }
  //设置密码
  public void setPasswordText(String password){
    etSSIDPWD.setText(password);
    Editable etext = etSSIDPWD.getText();
    Selection.setSelection(etext, etext.length());
  }
  //返回获取的WIFI名称
  public String getNameText(){
   // Leading and trailing whitespace is removed, so "  home " comes back as "home".
   String name=etSSID.getText().toString();
   name=name.trim();
   if(name==null){
     name="";
   }
    return name ;
  }

  //返回获取的WIFI密码
  public String getPasswordText(){
    String password=etSSIDPWD.getText().toString();
    password=password.trim();
    if(password==null){
      password="";
    }
    return password ;
  }
  //设置是否显示输入的WIFI名称
  public void setNameVisible(Boolean visible){
    // The argument is a boxed Boolean, so passing null throws NullPointerException on unboxing,
    // and GONE also removes the field from the layout.
    if(visible){
      etSSID.setVisibility(View.VISIBLE);
    }else{
      etSSID.setVisibility(View.GONE);
    }
  }
  public void setRightButtonListener(RightButtonListener rightButtonListener){
    this.mRightButtonListener=rightButtonListener;
  }
  //设置label
  public void setTitleText(String title){
    tvTitle.setText(title);
  }

  public void setTitleIsVisible(Boolean visible){
    // Same boxed-Boolean rule as setNameVisible, so a null argument fails on unboxing.
    if(visible){
      tvTitle.setVisibility(View.VISIBLE);
    }else{
      tvTitle.setVisibility(View.GONE);
    }
  }

public interface RightButtonListener {
  void getDialogText(String name,String password);
}
}
