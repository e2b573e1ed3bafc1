package com.cydelin.social;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.cydelin.BaseActivity;
import com.cydelin.R;
import com.cydelin.data.Selected;
import com.cydelin.data.entities.Set;
import com.cydelin.data.entities.Settings;
import com.cydelin.utility.Constants;
import com.cydelin.widgets.PosterWebViewDialog;

/**
 * Lets the user edit the text and location of the selected set and post them with the selected
 * poster, authorizing in the web dialog first where the poster needs it.
 */
public class Post extends BaseActivity implements Runnable {
	private Poster poster = null;
	private EditText text = null;
	private EditText location = null;
	private String message = null;
	/**
	 * True while the background thread prepares the authorization rather than posting.
	 */
	private boolean authorizing = false;

	/**
	 * Runs on the main thread. The message's what is SUCCESS once posted, FAILURE with an error,
	 * 2 once the authorization is prepared and 3 with a refused post.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			try {
				dismissProgress();
				switch (msg.what) {
				case Constants.SUCCESS:
					getState().message = getString(R.string.message_post_success);
					getState().finish = true;
					showDialog(Constants.FINISHING);
					break;
				case Constants.FAILURE:
					getState().error = (Throwable) msg.obj;
					showDialog(Constants.ERROR);
					break;
				case 2:
					showDialog(Constants.WEB_DIALOG);
					break;
				case 3:
					android.util.Log.w(Post.class.getName(), "post failed", (Throwable) msg.obj);
					getState().confirmation = getString(R.string.question_post_failure);
					getState().yesClick = new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							send(R.string.action_posting, false);
						}
					};
					getState().noClick = new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							finish();
						}
					};
					showDialog(Constants.CONFIRM);
					break;
				}
			} catch (Throwable t) {
				getState().error = t;
				showDialog(Constants.ERROR);
			}
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try {
			setContentView(R.layout.post);
			poster = Selected.poster.was();
			setTitle(getString(R.string.post_to) + " " + getString(poster.getNameId()));

			// the set as Entry shows it, after the preamble
			Set set = Selected.set.was();
			StringBuilder sb = new StringBuilder(getString(R.string.post_preamble));
			sb.append(" ").append(set.getExercise().getName());
			sb.append(" ").append(Float.toString(set.getWeight()));
			sb.append(" ").append(set.getUnitsAbbreviation());
			sb.append("  X  ").append(set.getReps());
			sb.append(" ").append(getString(R.string.reps));
			text = (EditText) findViewById(R.id.edit_post);
			text.setText(sb.toString());
			location = (EditText) findViewById(R.id.edit_location);
			location.setText(Settings.getInstance().getPostingLocation());

			Button post = (Button) findViewById(R.id.post_button);
			post.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					try {
						String typed = text.getText().toString().trim();
						if (typed.length() == 0) {
							getState().message = getString(R.string.error_post_empty);
							showDialog(Constants.NORMAL);
							return;
						}
						String where = location.getText().toString().trim();
						Settings.getInstance().setPostingLocation(where);
						Settings.saveInstance();
						message = where.length() > 0 ? typed + " @ " + where : typed;
						if (poster.needsAuthorization()) {
							send(R.string.action_loading_page, true);
						} else {
							send(R.string.action_posting, false);
						}
					} catch (Throwable t) {
						getState().error = t;
						showDialog(Constants.ERROR);
					}
				}
			});
			Button cancel = (Button) findViewById(R.id.cancel_button);
			cancel.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					finish();
				}
			});
		} catch (Throwable t) {
			getState().error = t;
			showDialog(Constants.ERROR);
		}
	}

	/**
	 * Runs the poster off the UI thread under the progress dialog: the authorization is prepared,
	 * and the web dialog opens when it is ready, or the message is posted.
	 */
	private void send(int progressId, boolean authorize) {
		authorizing = authorize;
		getState().message = getString(progressId);
		showProgress();
		new Thread(this).start();
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		if (id != Constants.WEB_DIALOG) {
			return super.onCreateDialog(id);
		}
		final PosterWebViewDialog dialog = new PosterWebViewDialog(this, poster);
		dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			public void onDismiss(DialogInterface d) {
				// a fresh dialog for the next authorization
				removeDialog(Constants.WEB_DIALOG);
				Throwable error = dialog.getError() != null ? dialog.getError() : poster.getError();
				if (error != null) {
					getState().error = error;
					showDialog(Constants.ERROR);
				} else if (!poster.needsDialog()) {
					send(R.string.action_posting, false);
				}
			}
		});
		return dialog;
	}

	public void run() {
		try {
			if (authorizing) {
				poster.prepare();
				handler.sendEmptyMessage(2);
			} else {
				poster.post(message);
				handler.sendEmptyMessage(Constants.SUCCESS);
			}
		} catch (Throwable t) {
			handler.sendMessage(Message.obtain(handler, authorizing ? Constants.FAILURE : 3, t));
		}
	}
}
