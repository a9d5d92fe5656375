/*
 * Shows a fixed list of frequently asked questions. It pairs two parallel string arrays into
 * Question objects and hands the list to QuestionAdapter.
 */
package com.erp;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;

import com.erp.adapter.QuestionAdapter;
import com.erp.model.Question;
import com.rd.llbldouz.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 常见问题
 * 
 *
 */
public class QuestionActivity extends Activity{
	private ListView listView;
	private QuestionAdapter questionAdapter;
	/**
	 * Titles and answers are paired by index, so both arrays must keep the same length and order.
	 */
	private String[] questionTitles = 
		{"1、手机验证码怎么发送？", "2、怎样登陆客户端？","3、苹果手机能用这个客户端么？",
		 "4、能不能定期给我推荐一些流量优惠信息？","5、查询的流量信息准么？","6、我怎么分享给我的朋友？","7、我的便利店积分有什么用？" };
	private String[] questionAnswers = 
		{"答：您在切换账号后，点击获取验证码，我们会以106596639下发短信到您的手机。",
		 "答：首次下载安装客户端，自动登录客户端，如要其他号码登陆请点击更多切换账号。",
		 "答：不可以，目前这款客户端仅支持安卓手机，敬请期待苹果版客户端。",
		 "答：可以，请到首页信封处查看优惠信息。",
		 "答：不确保准确性，客户端流量查询以10001查询结果为准。",
		 "答：点击首页二维码，展示二维码给您的小伙伴。",
		 "答：便利店积分可以享受积分兑换、积分抽奖等优惠活动。"};
	private List questions;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.more_question);
		this.listView = (ListView)findViewById(R.id.lv_mq);
		questions = new ArrayList();
		int i = 0;
		// The loop runs to questionTitles.length, so an extra title with no answer throws
		// ArrayIndexOutOfBoundsException, while an extra answer is silently dropped.
		while(i<questionTitles.length){
			Question c = new Question();
			c.title = questionTitles[i];
			c.answer = questionAnswers[i];
			questions.add(c);
			i++;
		}
		// The adapter gets the list in array order, so the numbering in the titles matches the row
		// order.
		this.questionAdapter = new QuestionAdapter(this, questions);
		this.listView.setAdapter(questionAdapter);
	}
}
