/*
 * Binds the search screen's text field and clear button and hands their behaviour to
 * SearchClearClickListener and SearchTextWatcher. Each listener is built with this activity, and
 * the two view fields are package-visible rather than private.
 */
package com.erp;

import android.app.Activity;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;

import com.rd.llbldouz.R;

public class SearchResultActivity extends Activity {

    ImageView deleteButton;
    EditText searchInput;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_result);
        this.deleteButton = ((ImageView)findViewById(R.id.ivDeleteText));
        this.searchInput = ((EditText)findViewById(R.id.etSearch));

        // 设置删除按钮监听器
        this.deleteButton.setOnClickListener(new SearchClearClickListener(this));
        // 设置输入框监听器
        this.searchInput.addTextChangedListener(new SearchTextWatcher(this));
    }
}
