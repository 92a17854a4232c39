/*
 * Stacks two TextViews vertically, the content and a clickable flag; setText, setFlagText and each
 * flag click all end in refresh, which recomputes the flag's visibility, the line limit and the
 * flag text from the current text and mExpanded.
 */
package com.ralnevio.linchengguiyang.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A text shown in its first lines, with a word under it that expands it to the whole text and,
 * once expanded, collapses it again. Short texts show whole, without the word.
 */
public class CollapsibleTextView extends LinearLayout implements View.OnClickListener {
	static final int COLLAPSED_LINES = 3;
	private final TextView mContent;
	private final TextView mFlag;
	/**
	 * Both flag texts start empty, so a visible flag shows nothing until setFlagText is called.
	 */
	private String mExpandText = "";
	private String mCollapseText = "";
	private boolean mExpanded;

	public CollapsibleTextView(Context context) {
		this(context, null);
	}

	public CollapsibleTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		mContent = new TextView(context);
		mFlag = new TextView(context);
		addView(mContent);
		addView(mFlag);
		mFlag.setOnClickListener(this);
		mFlag.setVisibility(GONE);
	}

	public void setTextColor(int color) {
		mContent.setTextColor(color);
	}

	public void setText(CharSequence text) {
		mContent.setText(text);
		// New text always starts collapsed.
		mExpanded = false;
		refresh();
	}

	public void setFlagText(String expandText, String collapseText) {
		mExpandText = expandText;
		mCollapseText = collapseText;
		refresh();
	}

	public CharSequence getText() {
		return mContent.getText();
	}

	public boolean isExpanded() {
		return mExpanded;
	}

	private void refresh() {
		CharSequence text = mContent.getText();
		// split with limit -1 keeps trailing empty parts, so "a\nb\nc\n" counts as 4 lines; null
		// text counts as 0.
		int lines = text == null ? 0 : text.toString().split("\n", -1).length;
		// Text also counts as long past 120 characters (3 times 40), e.g. a single 130-character
		// line, even if it wraps to fewer than 3 lines.
		boolean longText = lines > COLLAPSED_LINES || (text != null && text.length() > COLLAPSED_LINES * 40);
		mFlag.setVisibility(longText ? VISIBLE : GONE);
		// Short text never gets a limit, whatever mExpanded says.
		mContent.setMaxLines(longText && !mExpanded ? COLLAPSED_LINES : Integer.MAX_VALUE);
		mFlag.setText(mExpanded ? mCollapseText : mExpandText);
	}

	@Override
	public void onClick(View v) {
		mExpanded = !mExpanded;
		refresh();
	}
}
