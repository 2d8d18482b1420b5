package sun.umeox.base;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;

import sun.umeox.base.databinding.ActAbstractBinding;

/**
 * Base of the chat module's plain screens: setContentView(layout, title, showBack) puts the layout
 * under the act_abstract title bar, whose left button (shown when showBack) finishes the screen.
 */
public class ChatModuleBaseActivity extends AppCompatActivity {

    protected ActAbstractBinding absBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void setContentView(@LayoutRes int layoutResID, @StringRes int titleRes, boolean showBack) {
        absBinding = ActAbstractBinding.inflate(getLayoutInflater());
        ViewGroup root = (ViewGroup) absBinding.getRoot();
        getLayoutInflater().inflate(layoutResID, root, true);
        super.setContentView(root);
        if (titleRes != 0) {
            setTitle(titleRes);
        }
        absBinding.actAbsBtnLeft.setVisibility(showBack ? View.VISIBLE : View.GONE);
        absBinding.actAbsBtnLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        if (absBinding != null) {
            absBinding.actAbsTvTitle.setText(title);
        }
    }

    @Override
    public void setTitle(@StringRes int titleId) {
        setTitle(getText(titleId));
    }
}
