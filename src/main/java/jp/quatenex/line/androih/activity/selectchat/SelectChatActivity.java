package jp.quatenex.line.androih.activity.selectchat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import selectchat.operation.SelectChatActivityData;
import selectchat.operation.SelectChatOperationDataFactory;
import selectchat.operation.SelectChatOperationDataFactory.OperationDataConvertResult;

/**
 * The select-chat screen that share, send-multiple, shortcut and chooser intents reach: it shows
 * what its intent carries and keeps the operation for the chat the user will pick.
 */
public class SelectChatActivity extends Activity {
    private OperationDataConvertResult operationResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        SelectChatOperationDataFactory.ConvertHelper factory = SelectChatOperationDataFactory.ConvertHelper;
        Function2<Context, Intent, SelectChatActivityData> ui =
                factory.getUiConvertersByAction().get(intent.getAction());
        SelectChatActivityData data = ui != null ? ui.invoke(this, intent) : factory.getEmptyUiData();
        Function3<Context, Intent, SelectChatActivityData, OperationDataConvertResult> operation =
                factory.getOperationConvertersByAction().get(intent.getAction());
        operationResult = operation != null ? operation.invoke(this, intent, data) : factory.getDefaultOperationResult();

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        for (String line : new String[] {data.getTitle(), data.getText()}) {
            TextView view = new TextView(this);
            view.setText(line);
            layout.addView(view);
        }
        setContentView(layout);
    }

    /** The operation the intent asks for, kept for the chat the user picks. */
    public OperationDataConvertResult getOperationResult() {
        return operationResult;
    }
}
