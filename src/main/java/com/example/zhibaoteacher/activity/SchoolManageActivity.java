package com.example.zhibaoteacher.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.example.zhibaoteacher.R;
import com.example.zhibaoteacher.info.SchoolManageInfo;
import com.example.zhibaoteacher.util.LoadingDialog;
import com.example.zhibaoteacher.view.GridViewForScrollView;
import com.example.zhibaoteacher.view.HeadTitle;

import java.util.ArrayList;
import java.util.List;

public class SchoolManageActivity extends BaseActivity {
    @BindView(R.id.headTitle)
    HeadTitle headTitle;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.llAddGrade)
    LinearLayout llAddGrade;
    @BindView(R.id.llAddClass)
    LinearLayout llAddClass;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.lv)
    ListView lv;

    List<String> options1Items1 = new ArrayList<>();
    private MyAdapter myAdapter;


    LoadingDialog loadingDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_school_manage);
        ButterKnife.bind(this);

        loadingDialog = LoadingDialog.showDialog(this);

        initView();
        // test() must run after initView(): it calls myAdapter.add, and myAdapter is only created
        // in initView, so swapping the two throws a NullPointerException.
        test();
    }

    List<SchoolManageInfo> mList=new ArrayList<>();
    SchoolManageInfo mInfo;
    /**
     * Fills the list with four grades of four classes each, so the outer list shows 4 rows and
     * every inner grid shows 4 cells.
     */
    private void test(){
        for(int i=0;i<4;i++){
            mInfo=new SchoolManageInfo();
            mInfo.setClassID(""+i);
            mInfo.setClassName("班级"+i);
            // Every grade gets the literal ID "i", not the loop index, so all four grades share
            // the same grade ID.
            mInfo.setGradeID("i");
            mInfo.setGradeName("年级"+i);

            List<SchoolManageInfo> mList2=new ArrayList<>();
            for(int j=0;j<4;j++){
                SchoolManageInfo mInfo2=new SchoolManageInfo();
                mInfo2.setClassName("班级"+j);
                mInfo2.setTeachers("老师姓名老师姓名老师姓名"+j);
                mInfo2.setClassID(""+j);
                // The child count is built by string concatenation, so j = 3 gives "13", not a
                // sum.
                mInfo2.setChildrenNum("1"+j);
                mList2.add(mInfo2);
            }

            mInfo.setItemList(mList2);
            mList.add(mInfo);
        }
        // add() keeps a reference to mList rather than copying it, so later changes to mList show
        // up after the next notifyDataSetChanged().
        myAdapter.add(mList);
        myAdapter.notifyDataSetChanged();
    }

    OptionsPickerView pvOptions1;
    private void initView() {
        options1Items1.add("托班");
        options1Items1.add("小班");
        options1Items1.add("中班");
        options1Items1.add("大班");
        //条件选择器1
        pvOptions1 = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {




            }

        })
                .setTitleText("选择年级")
                .build();
        // The picker shows these four entries in insertion order; options1 in the select callback
        // is an index into options1Items1.
        pvOptions1.setPicker(options1Items1);

        // The adapter has to exist before test() runs, because test() passes its data straight to
        // it.
        myAdapter=new MyAdapter(this);
        lv.setAdapter(myAdapter);
        headTitle.getRightTextView().setVisibility(View.VISIBLE);
        headTitle.getRightTextView().setText("教师管理");
        headTitle.getRightTextView().setTextColor(getResources().getColor(R.color.white));
        headTitle.getRightTextView().setBackground(getResources().getDrawable(R.drawable.btn_yuan_blue_ten));
        headTitle.getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(SchoolManageActivity.this, TeacherManageActivity.class);
                startActivity(intent);
            }
        });
    }

    @OnClick({R.id.llAddGrade, R.id.llAddClass})
    public void onClick(View view) {

        // peekDecorView returns null if the window has no decor view yet; the keyboard is only
        // hidden when one exists.
        View viewSoft = getWindow().peekDecorView();
        switch (view.getId()) {
            case R.id.llAddGrade:
                if (null != viewSoft) {
                    InputMethodManager inputmanger = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    inputmanger.hideSoftInputFromWindow(llAddGrade.getWindowToken(), 0);
                }
                // The keyboard is hidden first so it does not cover the picker when it opens.
                pvOptions1.show();
                break;
            case R.id.llAddClass:

                break;
        }
    }
    /**
     * Outer list adapter with one row per grade; each row holds a grid of that grade's classes.
     */
    public class MyAdapter extends BaseAdapter {
        private Context context;
        private List<SchoolManageInfo> mList=new ArrayList<>();
        public MyAdapter(Context context) {
            this.context = context;
        }

        public void add(List<SchoolManageInfo> list){
            // Replaces the list outright instead of appending to it; passing null makes getCount
            // return 0.
            mList=list;
        }


        @Override
        public int getCount() {
            return mList != null ? mList.size() : 0;
        }

        @Override
        public Object getItem(int i) {
            // Unlike getCount, this assumes a non-null list and an index in range.
            return mList.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(final int i, View view, ViewGroup viewGroup) {
            ViewHolder holder = null;
            if (view == null) {
                holder = new ViewHolder();
                view = View.inflate(context, R.layout.item_school_manage, null);
                holder.tvGradeName= (TextView) view.findViewById(R.id.tvGradeName);
                holder.ivEdit= (ImageView) view.findViewById(R.id.ivEdit);
                holder.ivDel= (ImageView) view.findViewById(R.id.ivDel);
                holder.gvClass= (GridViewForScrollView) view.findViewById(R.id.gvClass);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            final SchoolManageInfo mInfo=mList.get(i);
            // A transparent selector stops the grid from drawing a highlight on pressed cells.
            holder.gvClass.setSelector(new ColorDrawable(0));
            holder.tvGradeName.setText(mInfo.getGradeName());
            // A new inner adapter is built on every bind, so a recycled row always shows the
            // classes of its current grade. A null item list gives an empty grid.
            MyAdapterClass myAdapter=new MyAdapterClass(  mInfo.getItemList(),context);
            holder.gvClass.setAdapter(myAdapter);

            holder.ivDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });
            holder.ivEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });
            return view;
        }

        class ViewHolder {
            private TextView tvGradeName;
            private ImageView ivEdit;
            private ImageView ivDel;
            private GridViewForScrollView gvClass;

        }
    }

    /**
     * Inner grid adapter that shows one cell per class, with its teachers and student count.
     */
    public class MyAdapterClass extends BaseAdapter {
        private Context context;
        private List<SchoolManageInfo> mList;
        public MyAdapterClass(List<SchoolManageInfo> list,Context context) {
            this.mList=list;
            this.context = context;
        }

        public void add(List<SchoolManageInfo> list){
            mList=list;
        }


        @Override
        public int getCount() {
            return mList != null ? mList.size() : 0;
        }

        @Override
        public Object getItem(int i) {
            return mList.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder holder = null;
            if (view == null) {
                holder = new ViewHolder();
                view = View.inflate(context, R.layout.item_school_manage_class, null);
                holder.tvClassName= (TextView) view.findViewById(R.id.tvClassName);
               holder.tvTeachers= (TextView) view.findViewById(R.id.tvTeachers);
                holder.tvChildNum= (TextView) view.findViewById(R.id.tvChildNum);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            SchoolManageInfo mInfo=mList.get(i);
            holder.tvClassName.setText((mInfo.getClassName()));
            holder.tvTeachers.setText(("带班老师："+mInfo.getTeachers()));
            // The count string is shown as stored, with no parsing, so a null count shows as
            // "null".
            holder.tvChildNum.setText((mInfo.getChildrenNum()+"名学生" ));


            return view;
        }

        class ViewHolder {
            private TextView tvClassName,tvTeachers,tvChildNum;

        }
    }
}
