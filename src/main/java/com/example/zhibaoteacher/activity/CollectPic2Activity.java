package com.example.zhibaoteacher.activity;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.zhibaoteacher.R;
import com.example.zhibaoteacher.adapter.ViewPagerAdapter;
import com.example.zhibaoteacher.info.StudentInfo;
import com.example.zhibaoteacher.net.HttpClient;
import com.example.zhibaoteacher.net.HttpResponseHandler;
import com.example.zhibaoteacher.util.LoadingDialog;
import com.example.zhibaoteacher.util.LocalData;
import com.example.zhibaoteacher.util.MyUtil;
import com.example.zhibaoteacher.view.GridViewForScrollView;
import com.example.zhibaoteacher.view.HeadTitle;
import com.example.zhibaoteacher.view.RoundedImageView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CollectPic2Activity extends BaseActivity implements ViewPager.OnPageChangeListener {
	@BindView(R.id.headTitle)
	HeadTitle headTitle;
	@BindView(R.id.viewpage)
	ViewPager viewpage;
	@BindView(R.id.tvSave)
	TextView   tvSave;
	@BindView(R.id.tvCheck)
	TextView   tvCheck;
	@BindView(R.id.gridView)
	GridViewForScrollView gvChild;
	@BindView(R.id.grid)
	GridView         grid;
	@BindView(R.id.llXZ)
	LinearLayout     llXZ;
	@BindView(R.id.rlCZ)
	RelativeLayout   rlCZ;
	@BindView(R.id.hsv)
	HorizontalScrollView hsv;
	@BindView(R.id.ll)
	LinearLayout     ll;
	@BindView(R.id.tvText)
	TextView         tvText;
	@BindView(R.id.ivPlay)
	ImageView        ivPlay;
	@BindView(R.id.rl)
	RelativeLayout   rl;
	List<LocalMedia> resultList     = new ArrayList<>();
	private GestureDetector       gestureDetector = null;
	private int                   k               = 0;
	GridViewAdapter adapter;
	private MyAdapter myAdapter;
	List<StudentInfo> mList = new ArrayList<>();
	StudentInfo     mInfo;
	JSONArray childArrayAll;
	private String CLASSID = "";
	private String USERID  = "";
	LoadingDialog loadingDialog;
	private List<Map<String, Object>> data;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_collectpic_2);
		ButterKnife.bind(this);
		k = Integer.parseInt(getIntent().getStringExtra("KKK"));
		ID = getIntent().getStringExtra("ID");
		resultList = (List<LocalMedia>) getIntent().getSerializableExtra("LIST");
		CLASSID = new LocalData().GetStringData(this, "classid");
		USERID = new LocalData().GetStringData(this, "id");
		loadingDialog = LoadingDialog.showDialog(CollectPic2Activity.this);
		setGridView("0");
		myAdapter = new MyAdapter(CollectPic2Activity.this);
		gvChild.setAdapter(myAdapter);
		initView();
		getClassDetail();
		data = getData(resultList);
		vpAdapter = new ViewPagerAdapter(data, this);
		viewpage.setOffscreenPageLimit(3);
		viewpage.setAdapter(vpAdapter);
		viewpage.addOnPageChangeListener(this);
		initDots();
		viewpage.setCurrentItem(k);
		tvCheck.setVisibility(View.VISIBLE);
	}

	private ImageView[] dots;
	private int currentIndex;

	private void initDots() {
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		params.setMargins(3, 0, 3, 0);
		LinearLayout ll = (LinearLayout) findViewById(R.id.ll);
		dots = new ImageView[data.size()];
		for (int i = 0; i < data.size(); i++) {
			dots[i] = new ImageView(this);
			dots[i].setLayoutParams(params);
			dots[i].setEnabled(false);
			dots[i].setTag(i);// 设置位置tag，方便取出与当前位置对应
			ll.addView(dots[i]);
		}
		currentIndex = 0;
		dots[currentIndex].setEnabled(false);// 选中状态
	}

	/**
	 * 返回ViewPagerAdapter需要的List<Map<String, Object>>类型数据
	 */
	public List<Map<String, Object>> getData(List<LocalMedia> images) {
		List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
		if (images != null && images.size() > 0) {
			for (int i = 0; i < images.size(); i++) {
				Map<String, Object> map = new HashMap<String, Object>();
				map.put("url", images.get(i).getPath());
				map.put("view", new ImageView(this));
				list.add(map);
			}
		}

		return list;

	}

	private ViewPagerAdapter vpAdapter;
	private String           ID;

	@OnClick({
			R.id.tvSave, R.id.tvCheck, R.id.llXZ, R.id.ivPlay
	})
	public void onClick(View view) {
		if (MyUtil.isFastClick()) {
			return;
		}
		switch (view.getId()) {
		case R.id.llXZ:
			if (!loadingDialog.isShowing()) {
				loadingDialog.show();
			}
			Map<String, Object> mapXz = new HashMap<>();
			mapXz.put("fileid", resultList.get(k).getOriginalPath());
			mapXz.put("angel", "90");
			HttpClient.get(CollectPic2Activity.this, "https://api.school-app.example:8088/api/file/rotateImage", mapXz, new HttpResponseHandler() {
				@Override
				public void onSuccess(String response) {
					super.onSuccess(response);
					if (!TextUtils.isEmpty(response)) {
						if (loadingDialog.isShowing()) {
							loadingDialog.dismiss();
						}
						try {
							JSONObject jsonObject = new JSONObject(response);
							String message = jsonObject.getString("msg");
							if (message.equals("success")) {
								adapter.notifyDataSetChanged();
								data = getData(resultList);
								vpAdapter = new ViewPagerAdapter(data, CollectPic2Activity.this);
								viewpage.setAdapter(vpAdapter);
								vpAdapter.notifyDataSetChanged();
								setCurDot(k);
								setCurView(k);
								Toast.makeText(CollectPic2Activity.this, "成功", Toast.LENGTH_SHORT).show();
							} else {
								Toast.makeText(CollectPic2Activity.this, message, Toast.LENGTH_SHORT).show();
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}

					}
				}

				@Override
				public void onFailure(Request request, IOException e) {
					super.onFailure(request, e);
					if (loadingDialog.isShowing()) {
						loadingDialog.dismiss();
					}
					Toast.makeText(CollectPic2Activity.this, "网络连接错误,请重试", Toast.LENGTH_SHORT).show();
				}
			});
			break;
		case R.id.tvCheck:
			String path = resultList.get(k).getPath().replace("@scale1.jpg", "").replace("@scale1.png", "");
			vpAdapter.updateImageUrl(k, path);
			break;
		case R.id.tvSave:
			if (k == resultList.size() - 1) {
				myAdapter.notifyDataSetChanged();
				tvSave.setEnabled(false);
			} else {
				k++;
				headTitle.getTitleTextView().setText((k + 1) + "/" + resultList.size());
				mList.clear();
				for (int i = 0; childArrayAll != null && i < childArrayAll.length(); i++) {
					JSONObject childObj;
					try {
						childObj = (JSONObject) childArrayAll.get(i);
						String childrenid = childObj.optString("childrenid");
						String childrenname = childObj.optString("name");
						String photo1 = childObj.optString("photo");
						String children_parentcount = childObj.optString("children_parentcount");
						String children_sex = childObj.optString("children_sex");
						String children_createtime = childObj.optString("children_createtime");
						mInfo = new StudentInfo();
						mInfo.setChildrenid(childrenid);
						mInfo.setName(childrenname);
						mInfo.setPhoto(photo1);
						mInfo.setChildren_parentcount(children_parentcount);
						mInfo.setChildren_sex(children_sex);
						mInfo.setChildren_createtime(children_createtime);
						String cutPath = resultList.get(k).getCutPath();
						if (cutPath.equals("[]")) {
							mInfo.setNum(0);
							mInfo.setChecked(false);
						} else {
							JSONArray array = null;
							try {
								array = new JSONArray(cutPath);
								for (int j = 0; j < array.length(); j++) {
									if (String.valueOf(array.get(j)).replace("[", "").replace("]", "").equals(childrenid)) {
										mInfo.setNum(1);
										j = array.length();
										mInfo.setChecked(true);
									} else {
										mInfo.setNum(0);
										mInfo.setChecked(false);
									}
								}
							} catch (JSONException e) {
								e.printStackTrace();
							}

						}
						mList.add(mInfo);
					} catch (JSONException e) {
						e.printStackTrace();
					}

				}
				myAdapter.add(mList);
				myAdapter.notifyDataSetChanged();
				//设置滑动
				DisplayMetrics dm = new DisplayMetrics();
				getWindowManager().getDefaultDisplay().getMetrics(dm);
				float density = dm.density;
				int fff = (int) (density * 55 * k);
				hsv.scrollTo(fff, 0);
				for (int i = 0; i < resultList.size(); i++) {
					if (i == k) {
						resultList.get(i).setFileName("111");
					} else {
						resultList.get(i).setFileName("000");
					}
				}
				adapter.notifyDataSetChanged();
				setCurDot(k);
				setCurView(k);
			}
			break;

		case R.id.ivPlay:
			PictureSelector.create(CollectPic2Activity.this).themeStyle(R.style.picture_default_style).externalPictureVideo(resultList.get(0).getVideo());
			break;
		default:
			break;
		}
	}

	@SuppressWarnings("deprecation")
	private void initView() {
		if ((k + 1) > resultList.size()) {
			headTitle.getTitleTextView().setText(resultList.size() + "/" + resultList.size());
		} else {
			headTitle.getTitleTextView().setText((k + 1) + "/" + resultList.size());
		}
		headTitle.getRightTextView().setText("保存");
		headTitle.getRightTextView().setTextColor(getResources().getColor(R.color.blue));
		headTitle.getRightTextView().setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				new LocalData().SaveData(CollectPic2Activity.this, "need_refesh_detail", "yes");
				finish();
			}
		});
		filepath = new String[resultList.size()];
		for (int i = 0; i < resultList.size(); i++) {
			filepath[i] = resultList.get(i).getPath();
		}
	}

	private String[] filepath;

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			new LocalData().SaveData(this, "need_refesh_detail", "yes");
			finish();
			return false;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * 设置grid
	 */
	@SuppressWarnings("deprecation")
	private void setGridView(String str) {
		int size = resultList.size();
		int length = 59;
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		float density = dm.density;
		int gridviewWidth = (int) (size * (length) * density);
		int itemWidth = (int) (55 * density);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(gridviewWidth,
				LinearLayout.LayoutParams.FILL_PARENT);
		grid.setLayoutParams(params);
		grid.setColumnWidth(itemWidth);
		grid.setStretchMode(GridView.NO_STRETCH);
		grid.setNumColumns(size);
		for (int i = 0; i < resultList.size(); i++) {
			if (i == k) {
				resultList.get(i).setFileName("111");
			} else {
				resultList.get(i).setFileName("000");
			}
		}
		adapter = new GridViewAdapter(getApplicationContext(), resultList);
		grid.setAdapter(adapter);
		//设置滑动
		DisplayMetrics dm2 = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm2);
		float density2 = dm2.density;
		int fff = (int) (density2 * 55 * k);
		hsv.scrollTo(fff, 0);
		adapter.notifyDataSetChanged();
		if (str.equals("1")) {
			initView();
		}
		if (resultList.size() > 0) {
			if (resultList.get(0).getVideo() != null && !resultList.get(0).getVideo().isEmpty()) {
				if (currentIndex == 0 && resultList.get(0).getVideo().endsWith(".mp4")) {
					ivPlay.setVisibility(View.VISIBLE);
				}
			} else {
				ivPlay.setVisibility(View.GONE);
			}
		} else {
			ivPlay.setVisibility(View.VISIBLE);
		}
	}

	public class GridViewAdapter extends BaseAdapter {
		Context         context;
		List<LocalMedia> list;

		public GridViewAdapter(Context applicationContext, List<LocalMedia> resultList) {
			this.list = resultList;
			this.context = applicationContext;
		}

		public int getCount() {
			return list.size();
		}

		@Override
		public Object getItem(int position) {
			return list.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			ViewHolder holder = null;
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = View.inflate(context, R.layout.list_item, null);
				holder.ll = (LinearLayout) convertView.findViewById(R.id.ll);
				holder.pic = (ImageView) convertView.findViewById(R.id.iv);
				holder.rl = (RelativeLayout) convertView.findViewById(R.id.rl);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			if (!isDestroyed()) {
				Glide.with(CollectPic2Activity.this).load(list.get(position).getPath()).into(holder.pic);
			}

			if (list.get(position).getFileName().equals("111")) {
				holder.rl.setBackground(getResources().getDrawable(R.drawable.blue_bg));
			} else {
				holder.rl.setBackground(getResources().getDrawable(R.drawable.white_bg));
			}
			holder.pic.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					k = position;
					setCurDot(k);
					setCurView(k);
					headTitle.getTitleTextView().setText((k + 1) + "/" + resultList.size());
					for (int i = 0; i < resultList.size(); i++) {
						if (i == k) {
							resultList.get(i).setFileName("111");
						} else {
							resultList.get(i).setFileName("000");
						}
					}
					adapter.notifyDataSetChanged();
				}
			});
			return convertView;

		}

		class ViewHolder {
			private ImageView    pic;
			private LinearLayout ll;
			RelativeLayout rl;
		}
	}

	public static int dip2px(Context context, float dpValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		return (int) (dpValue * scale + 0.5f);
	}

	/**
	 * 由Uri获取文件路径
	 */
	public static String getPath(Context context, Uri uri) {
		if ("content".equalsIgnoreCase(uri.getScheme())) {
			String[] projection = {
					MediaStore.Images.Media.DATA
			};
			Cursor cursor = null;
			try {
				cursor = context.getContentResolver().query(uri, projection, null, null, null);
				int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
				if (cursor.moveToFirst()) {
					return cursor.getString(column_index);
				}
			} catch (Exception e) {
			} finally {
				if (cursor != null) {
					cursor.close();
				}
			}
		} else if ("file".equalsIgnoreCase(uri.getScheme())) {
			return uri.getPath();
		}
		return null;
	}

	private void getClassDetail() {
		Map<String, Object> params = new HashMap<>();
		params.put("classid", CLASSID);
		mList.clear();
		HttpClient.get(CollectPic2Activity.this, "https://api.school-app.example:8088/api/app/getClassinfo", params, new HttpResponseHandler() {
			@Override
			public void onSuccess(String response) {
				super.onSuccess(response);
				if (!TextUtils.isEmpty(response)) {
					try {
						JSONObject jsonObject = new JSONObject(response);
						String message = jsonObject.getString("msg");
						if (message.equals("success")) {
							JSONObject classObj = new JSONObject(jsonObject.getString("data"));
							String childList = classObj.optString("childrenlist");
							JSONArray childArray = new JSONArray(childList);
							childArrayAll = childArray;
							for (int i = 0; i < childArray.length(); i++) {
								JSONObject childObj = (JSONObject) childArray.get(i);
								String childrenid = childObj.optString("childrenid");
								String childrenname = childObj.optString("name");
								String photo = childObj.optString("photo");
								String children_parentcount = childObj.optString("children_parentcount");
								String children_sex = childObj.optString("children_sex");
								String children_createtime = childObj.optString("children_createtime");
								mInfo = new StudentInfo();
								mInfo.setChildrenid(childrenid);
								mInfo.setName(childrenname);
								mInfo.setPhoto(photo);
								mInfo.setChildren_parentcount(children_parentcount);
								mInfo.setChildren_sex(children_sex);
								mInfo.setChildren_createtime(children_createtime);
								String cutPath = resultList.get(k).getCutPath();
								if (cutPath.equals("[]") || cutPath.equals("")) {
									mInfo.setNum(0);
									mInfo.setChecked(false);
								} else {
									JSONArray array = new JSONArray(cutPath);
									for (int j = 0; j < array.length(); j++) {
										if (String.valueOf(array.get(j)).replace("[", "").replace("]", "").equals(childrenid)) {
											mInfo.setNum(1);
											j = array.length();
											mInfo.setChecked(true);
										} else {
											mInfo.setNum(0);
											mInfo.setChecked(false);
										}
									}
								}
								mList.add(mInfo);
							}
							myAdapter.add(mList);
							myAdapter.notifyDataSetChanged();
						} else {
							Toast.makeText(CollectPic2Activity.this, message, Toast.LENGTH_SHORT).show();
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}

			@Override
			public void onFailure(Request request, IOException e) {
				super.onFailure(request, e);
				Toast.makeText(CollectPic2Activity.this, "网络连接错误,请重试", Toast.LENGTH_SHORT).show();
			}
		});
	}

	public class MyAdapter extends BaseAdapter {
		private Context           context;
		private List<StudentInfo> mList = new ArrayList<>();

		public MyAdapter(Context context) {
			this.context = context;
		}

		public void add(List<StudentInfo> mList) {
			this.mList = mList;
		}

		@Override
		public int getCount() {
			int count = 0;
			if (mList != null) {
				count = mList.size();
			}
			return count;
		}

		@Override
		public Object getItem(int position) {
			return mList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		class ViewHolder {
			RoundedImageView ivHeadBg;
			RoundedImageView ivHead;
			TextView         tvName;
			TextView         tvNum;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			ViewHolder holder = null;
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = View.inflate(context, R.layout.item_student_collect, null);
				holder.ivHeadBg = (RoundedImageView) convertView.findViewById(R.id.ivHeadBg);
				holder.ivHead = (RoundedImageView) convertView.findViewById(R.id.ivHead);
				holder.tvName = (TextView) convertView.findViewById(R.id.tvName);
				holder.tvNum = (TextView) convertView.findViewById(R.id.tvNum);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			final StudentInfo mInfo = mList.get(position);
			final ViewHolder holdView = holder;
			holder.tvName.setText(mInfo.getName());
			Glide.with(CollectPic2Activity.this).load(mInfo.getPhoto()).placeholder(getResources().getDrawable(R.drawable.pic_head)).into(holder.ivHead);
			holder.tvNum.setText("已采集");
			if (mInfo.getNum() > 0) {
				holder.tvNum.setVisibility(View.VISIBLE);
				holder.tvNum.setBackground(getResources().getDrawable(R.drawable.bg_blue_yuan_2));
			} else {
				holder.tvNum.setVisibility(View.GONE);
			}
			if (mInfo.isChecked()) {
				holder.ivHeadBg.setVisibility(View.VISIBLE);
				holder.tvNum.setBackground(getResources().getDrawable(R.drawable.bg_blue_yuan_2));
			} else {
				holder.ivHeadBg.setVisibility(View.INVISIBLE);
			}
			convertView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					//判断视频或图片
					if (resultList.get(k).getVideo().endsWith(".mp4")) {
						if (mInfo.isChecked()) {
							//已采集的要取消
							mList.get(position).setChecked(false);
							holdView.ivHeadBg.setVisibility(View.INVISIBLE);
							holdView.tvNum.setVisibility(View.GONE);
							Map<String, Object> params = new HashMap<>();
							params.put("userid", USERID);
							params.put("children_id", mInfo.getChildrenid());
							params.put("videoid", resultList.get(k).getOriginalPath());
							params.put("classid", CLASSID);
							params.put("replayid", ID);
							params.put("videoCoverid", resultList.get(k).getVideoCoverid());
							HttpClient.post(CollectPic2Activity.this, "https://api.school-app.example:8088/api/app/uncollectVideo", params, new HttpResponseHandler() {
								@Override
								public void onSuccess(String response) {
									super.onSuccess(response);
									if (!TextUtils.isEmpty(response)) {
										try {
											JSONObject jsonObject = new JSONObject(response);
											String message = jsonObject.getString("msg");
											if (message.equals("success")) {
												new LocalData().SaveData(CollectPic2Activity.this, "need_refesh_detail", "yes");
												new LocalData().SaveData(CollectPic2Activity.this, "need_refesh_detail2", "yes");
												String cutPath = "[]";
												for (int i = 0; i < mList.size(); i++) {
													if (mInfo.getChildrenid().equals(mList.get(i).getChildrenid())) {
														mList.get(i).setNum(0);
													}
													if (mList.get(i).getNum() == 1) {
														if (cutPath.equals("[]")) {
															cutPath = mList.get(i).getChildrenid();
														} else {
															cutPath = cutPath + "," + mList.get(i).getChildrenid();
														}

													}
												}
												resultList.get(k).setCutPath("[" + cutPath + "]");
											} else {
												Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
												mList.get(position).setChecked(true);
												holdView.ivHeadBg.setVisibility(View.VISIBLE);
												holdView.tvNum.setVisibility(View.VISIBLE);
											}
										} catch (JSONException e) {
											e.printStackTrace();
										}
									}
								}

								@Override
								public void onFailure(Request request, IOException e) {
									super.onFailure(request, e);
									Toast.makeText(CollectPic2Activity.this, "网络连接错误,请重试", Toast.LENGTH_SHORT).show();
								}
							});
						} else {
							//未采集的要收集
							mInfo.setChecked(true);
							holdView.ivHeadBg.setVisibility(View.VISIBLE);
							holdView.tvNum.setVisibility(View.VISIBLE);
							Map<String, Object> params = new HashMap<>();
							params.put("userid", USERID);
							params.put("children_id", mInfo.getChildrenid());
							params.put("videoid", resultList.get(k).getOriginalPath());
							params.put("classid", CLASSID);
							params.put("replayid", ID);
							params.put("videoCoverid", resultList.get(k).getVideoCoverid());
							HttpClient.post(CollectPic2Activity.this, "https://api.school-app.example:8088/api/app/collectVideo", params, new HttpResponseHandler() {
								@Override
								public void onSuccess(String response) {
									super.onSuccess(response);
									if (!TextUtils.isEmpty(response)) {
										try {
											JSONObject jsonObject = new JSONObject(response);
											String message = jsonObject.getString("msg");
											if (message.equals("success")) {
												new LocalData().SaveData(CollectPic2Activity.this, "need_refesh_detail", "yes");
												new LocalData().SaveData(CollectPic2Activity.this, "need_refesh_detail2", "yes");
												String cutPath = "[]";
												for (int i = 0; i < mList.size(); i++) {
													if (mInfo.getChildrenid().equals(mList.get(i).getChildrenid())) {
														mList.get(i).setNum(1);
													}
													if (mList.get(i).getNum() == 1) {
														if (cutPath.equals("[]")) {
															cutPath = mList.get(i).getChildrenid();
														} else {
															cutPath = cutPath + "," + mList.get(i).getChildrenid();
														}

													}
												}
												resultList.get(k).setCutPath("[" + cutPath + "]");
											} else {
												Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
												mInfo.setChecked(false);
												holdView.ivHeadBg.setVisibility(View.GONE);
												holdView.tvNum.setVisibility(View.GONE);
											}
										} catch (JSONException e) {
											e.printStackTrace();
										}
									}
								}

								@Override
								public void onFailure(Request request, IOException e) {
									super.onFailure(request, e);
									Toast.makeText(CollectPic2Activity.this, "网络连接错误,请重试", Toast.LENGTH_SHORT).show();
								}
							});
						}
					} else {
						//判断是否收集
						if (mInfo.isChecked()) {
							//已收集的要取消
							mList.get(position).setChecked(false);
							holdView.ivHeadBg.setVisibility(View.INVISIBLE);
							holdView.tvNum.setVisibility(View.GONE);
							Map<String, Object> params = new HashMap<>();
							params.put("userid", USERID);
							params.put("children_id", mInfo.getChildrenid());
							params.put("fileids", resultList.get(k).getOriginalPath());
							params.put("classid", CLASSID);
							params.put("replayid", ID);
							HttpClient.post(CollectPic2Activity.this, "https://api.school-app.example:8088/api/app/uncollectPhotos", params, new HttpResponseHandler() {
								@Override
								public void onSuccess(String response) {
									super.onSuccess(response);
									if (!TextUtils.isEmpty(response)) {
										try {
											JSONObject jsonObject = new JSONObject(response);
											String message = jsonObject.getString("msg");
											if (message.equals("success")) {
												new LocalData().SaveData(CollectPic2Activity.this, "need_refesh_detail", "yes");
												new LocalData().SaveData(CollectPic2Activity.this, "need_refesh_detail2", "yes");
												String cutPath = "[]";
												for (int i = 0; i < mList.size(); i++) {
													if (mInfo.getChildrenid().equals(mList.get(i).getChildrenid())) {
														mList.get(i).setNum(0);
													}
													if (mList.get(i).getNum() == 1) {
														if (cutPath.equals("[]")) {
															cutPath = mList.get(i).getChildrenid();
														} else {
															cutPath = cutPath + "," + mList.get(i).getChildrenid();
														}

													}
												}
												resultList.get(k).setCutPath("[" + cutPath + "]");
											} else {
												Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
												mList.get(position).setChecked(true);
												holdView.ivHeadBg.setVisibility(View.VISIBLE);
												holdView.tvNum.setVisibility(View.VISIBLE);
											}
										} catch (JSONException e) {
											e.printStackTrace();
										}
									}
								}

								@Override
								public void onFailure(Request request, IOException e) {
									super.onFailure(request, e);
									Toast.makeText(CollectPic2Activity.this, "网络连接错误,请重试", Toast.LENGTH_SHORT).show();
								}
							});
						} else {
							//收集
							mInfo.setChecked(true);
							holdView.ivHeadBg.setVisibility(View.VISIBLE);
							holdView.tvNum.setVisibility(View.VISIBLE);
							Map<String, Object> params = new HashMap<>();
							params.put("userid", USERID);
							params.put("children_id", mInfo.getChildrenid());
							params.put("fileids", resultList.get(k).getOriginalPath());
							params.put("classid", CLASSID);
							params.put("replayid", ID);
							HttpClient.post(CollectPic2Activity.this, "https://api.school-app.example:8088/api/app/collectPhotos", params, new HttpResponseHandler() {
								@Override
								public void onSuccess(String response) {
									super.onSuccess(response);
									if (!TextUtils.isEmpty(response)) {
										try {
											JSONObject jsonObject = new JSONObject(response);
											String message = jsonObject.getString("msg");
											if (message.equals("success")) {
												new LocalData().SaveData(CollectPic2Activity.this, "need_refesh_detail", "yes");
												new LocalData().SaveData(CollectPic2Activity.this, "need_refesh_detail2", "yes");
												String cutPath = "[]";
												for (int i = 0; i < mList.size(); i++) {
													if (mInfo.getChildrenid().equals(mList.get(i).getChildrenid())) {
														mList.get(i).setNum(1);
													}
													if (mList.get(i).getNum() == 1) {
														if (cutPath.equals("[]")) {
															cutPath = mList.get(i).getChildrenid();
														} else {
															cutPath = cutPath + "," + mList.get(i).getChildrenid();
														}

													}
												}
												resultList.get(k).setCutPath("[" + cutPath + "]");
											} else {
												Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
												mInfo.setChecked(false);
												holdView.ivHeadBg.setVisibility(View.GONE);
												holdView.tvNum.setVisibility(View.GONE);
											}
										} catch (JSONException e) {
											e.printStackTrace();
										}
									}
								}

								@Override
								public void onFailure(Request request, IOException e) {
									super.onFailure(request, e);
									Toast.makeText(CollectPic2Activity.this, "网络连接错误,请重试", Toast.LENGTH_SHORT).show();
								}
							});
						}
					}

				}
			});
			return convertView;
		}
	}

	private int lastValue = -1;

	//左右滑动
	@Override
	public void onPageScrolled(int position, float arg1, int arg2) {
		lastValue = position;
	}

	@Override
	public void onPageSelected(int position) {
		//设置底部小点选中状态
		setCurDot(position);
		Log.e("11111111  ", "" + position + "  =  " + resultList.get(0).getVideo());
		if (resultList.get(0).getVideo() != null && !resultList.get(0).getVideo().isEmpty()) {
			if (position == 0 && resultList.get(0).getVideo().endsWith(".mp4")) {
				ivPlay.setVisibility(View.VISIBLE);
			} else {
				ivPlay.setVisibility(View.GONE);
			}
		} else {
			ivPlay.setVisibility(View.GONE);
		}
		//底部缩略图底色
		k = position;
		tvSave.setEnabled(true);
		headTitle.getTitleTextView().setText((k + 1) + "/" + resultList.size());
		DisplayMetrics dm2 = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm2);
		float density2 = dm2.density;
		int fff = (int) (density2 * 55 * k);
		hsv.scrollTo(fff, 0);
		for (int i = 0; i < resultList.size(); i++) {
			if (i == k) {
				resultList.get(i).setFileName("111");
			} else {
				resultList.get(i).setFileName("000");
			}
		}
		adapter.notifyDataSetChanged();

		//重置是否收集状态
		mList.clear();
		if (childArrayAll == null) {
			return;
		}
		for (int i = 0; i < childArrayAll.length(); i++) {
			JSONObject childObj;
			try {
				childObj = (JSONObject) childArrayAll.get(i);
				String childrenid = childObj.optString("childrenid");
				String childrenname = childObj.optString("name");
				String photo1 = childObj.optString("photo");
				String children_parentcount = childObj.optString("children_parentcount");
				String children_sex = childObj.optString("children_sex");
				String children_createtime = childObj.optString("children_createtime");
				mInfo = new StudentInfo();
				mInfo.setChildrenid(childrenid);
				mInfo.setName(childrenname);
				mInfo.setPhoto(photo1);
				mInfo.setChildren_parentcount(children_parentcount);
				mInfo.setChildren_sex(children_sex);
				mInfo.setChildren_createtime(children_createtime);
				String cutPath = resultList.get(k).getCutPath();
				if (cutPath.equals("[]")) {
					mInfo.setNum(0);
					mInfo.setChecked(false);
				} else {
					JSONArray array;
					try {
						array = new JSONArray(cutPath);
						for (int j = 0; j < array.length(); j++) {
							if (String.valueOf(array.get(j)).replace("[", "").replace("]", "").equals(childrenid)) {
								mInfo.setNum(1);
								j = array.length();
								mInfo.setChecked(true);
							} else {
								mInfo.setNum(0);
								mInfo.setChecked(false);
							}
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
				mList.add(mInfo);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		myAdapter.add(mList);
		myAdapter.notifyDataSetChanged();
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {
		if (arg0 == ViewPager.SCROLL_STATE_IDLE) {
			if (lastValue == data.size() - 1) {
				Toast.makeText(this, "已经是最后一张了", Toast.LENGTH_SHORT).show();
			}
		}
	}

	private void setCurView(int position) {
		if (position < 0 || position >= data.size()) {
			return;
		}
		viewpage.setCurrentItem(position);
	}

	private void setCurDot(int positon) {
		if (positon < 0 || positon > data.size() - 1 || currentIndex == positon) {
			return;
		}
		dots[positon].setEnabled(false);
		dots[currentIndex].setEnabled(true);
		currentIndex = positon;
	}
}
