/*
 * Shows the user's points and avatar from the session, and opens the prize exchange screen when
 * the exchange button is pressed. onCreate calls initViews before filling pointsText and
 * headImage, because those views are bound there.
 */
package com.erp;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.erp.util.ImageLoader;
import com.erp.util.UiHelper;
import com.rd.llbldouz.R;

public class MineIntegrationActivity extends BaseActivity {
	private TextView pointsText, contentText;
	private ImageView headImage;
	private Button exchangeButton;
	private ImageLoader imageLoader;

	@Override
	protected final void initViews() {
		super.initViews();
		showBackOnly();
		pointsText = (TextView) findViewById(R.id.jfnum);
		headImage = (ImageView) findViewById(R.id.head);
		contentText = (TextView) findViewById(R.id.content);
		exchangeButton = (Button) findViewById(R.id.dh);
		exchangeButton.setOnClickListener(this);
		titleText.setText("我的积分");
	}
	
	@Override
	public void onClick(View v){
		super.onClick(v);
		switch (v.getId()) {
		case R.id.dh:
			UiHelper.startActivity(context, PrizesExchangeActivity.class);
			break;

		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mine_jf);
		initViews();
		imageLoader=new ImageLoader(context);
		pointsText.setText(sessionHelper.getPoints());
		String headUrl=sessionHelper.getAvatar();
		if (!TextUtils.isEmpty(headUrl))
			imageLoader.displayImage(headUrl, headImage);
		// Makes links inside the content text respond to taps.
		contentText.setMovementMethod(LinkMovementMethod.getInstance());
	}
}
