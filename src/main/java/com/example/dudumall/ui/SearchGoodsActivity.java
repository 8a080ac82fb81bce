/*
 * Shows a search box above a tag cloud of past search terms kept in a local SQLite table named
 * searchrecords. Submitting a term from the keyboard, or tapping a stored tag, starts
 * SearchContentActivity with the term in the "keyWords" extra and closes this screen. The tag
 * adapter and the click handlers share mFlowlist. queryData refills that list from the table and
 * tells the adapter to redraw, so it must run after an insert or delete for the cloud to match the
 * table.
 */
package com.example.dudumall.ui;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.dudumall.R;
import com.example.dudumall.utils.RecordSQLiteOpenHelper;
import com.example.dudumall.utils.ToastUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;

public class SearchGoodsActivity extends BaseActivity implements TextView.OnEditorActionListener {


    @BindView(R.id.search_text)
    EditText mSearchText;
    @BindView(R.id.search_cancle)
    ImageView searchCancle;
    @BindView(R.id.cancle)
    TextView cancle;
    @BindView(R.id.delete_history)
    ImageView deleteHistory;
    @BindView(R.id.flowlayout)
    TagFlowLayout mFlowlayout;
    /**
     * Set by insertData and deleteData, and each of them closes it again; queryData opens its own
     * local handle instead.
     */
    private SQLiteDatabase db;
    private RecordSQLiteOpenHelper helper = new RecordSQLiteOpenHelper(this);
    /**
     * Backing list for the tag adapter. It is cleared and refilled in place, so the adapter keeps
     * the same list object.
     */
    private ArrayList<String> mFlowlist;
    private TagAdapter<String> mHistory_adapter;
    private ArrayList<String> mHotFlowlist;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_history);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        mSearchText.setOnEditorActionListener(this);
        mFlowlist = new ArrayList<String>();
        // Each tag is a TextView inflated from textviewflow with attachToRoot false, so the flow
        // layout adds the view itself.
        mHistory_adapter = new TagAdapter<String>(mFlowlist) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) getLayoutInflater().inflate(R.layout.textviewflow,
                        mFlowlayout, false);
                tv.setText(s);
                return tv;
            }
        };

        mFlowlayout.setAdapter(mHistory_adapter);
        // An empty filter becomes the pattern "%%", which matches every stored name, so the cloud
        // starts with the full history.
        queryData("");
        mFlowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // The position indexes mFlowlist directly; this lines up with the tags because the
                // adapter was built on the same list.
                String keyWords = mFlowlist.get(position);
                Intent intent = new Intent(SearchGoodsActivity.this, SearchContentActivity.class);
                intent.putExtra("keyWords", keyWords);
                startActivity(intent);
                finish();
                return true;
            }
        });
    }



    @OnClick({R.id.search_cancle, R.id.cancle, R.id.delete_history})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search_cancle:
                // Clears only the typed text; the history cloud is left as it is.
                mSearchText.setText(null);
                break;
            case R.id.cancle:
                finish();
                break;
            case R.id.delete_history:
                deleteData();
                // Reloads after the delete so that the emptied table also empties the cloud.
                queryData("");
                break;
        }
    }


    //查询数据
    private void queryData(String tempName) {
        mFlowlist.clear();
        // Rows come newest first because they are ordered by id descending; id is aliased to _id.
        String sql = "select id as _id,name from searchrecords where name like ? order by id desc ";
        SQLiteDatabase db = helper.getWritableDatabase();
        // The term is wrapped in % on both sides and bound as an argument, so "sh" matches any
        // stored name containing "sh".
        Cursor cursor = db.rawQuery(sql, new String[]{"%" + tempName + "%"});
        while (cursor.moveToNext()) {
            String name = cursor.getString(cursor.getColumnIndex("name"));
            mFlowlist.add(name);
        }
        cursor.close();
        // Makes the TagFlowLayout rebuild its tags from the refilled mFlowlist.
        mHistory_adapter.notifyDataChanged();
    }

    //插入数据
    private void insertData(String keyWords) {
        db = helper.getWritableDatabase();
        db.execSQL("insert into searchrecords(name) values(?)", new Object[]{keyWords});
        db.close();
    }

    //删除数据
    private void deleteData() {
        db = helper.getWritableDatabase();
        // Has no WHERE clause, so it removes every stored term.
        db.execSQL("delete from searchrecords");
        db.close();
    }



    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the keyboard's search action is handled; every other action falls through to return
        // false.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            String keyWords = mSearchText.getText().toString().trim();
            // Input made only of spaces is empty after trim, so it just shows a toast and stays on
            // this screen.
            if (keyWords.isEmpty()) {
                ToastUtils.show(this,"搜索不能为空！");
            } else {
                // The duplicate check runs against the loaded list rather than the table. Because
                // queryData("") loads every row, a term already stored is not inserted a second
                // time.
                if (!mFlowlist.contains(keyWords)){
                    insertData(keyWords);
                    queryData("");

                }
                Intent intent = new Intent(SearchGoodsActivity.this, SearchContentActivity.class);
                intent.putExtra("keyWords", keyWords);
                startActivity(intent);
                finish();
            }
        }

        return false;
    }
}
