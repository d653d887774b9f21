package com.example.zhibaoteacher.net;

/**
 * 描述：接口
 */
public class Constant {
    public static final String BASE_URL = "https://n.backend.example:8088/";
    public static final String GET_CODE = BASE_URL + "api/app/getSmscode";//获取验证码
    public static final String LOGIN = BASE_URL + "api/app/login";//登录
    public static final String NOTIFY_REPLAY = BASE_URL + "api/app/notifyReplay";//获取未读反馈消息数量
    public static final String FEED_BACK = BASE_URL + "api/app/feedback";//意见反馈
    public static final String VERSION = BASE_URL + "api/app/getLatestVersion";//版本更新
    public static final String INFORMATION = BASE_URL + "api/app/getUserInfo";//获取个人信息

    public static final String CHANGE_INFORMATION = BASE_URL + "api/app/modUserInfo";//修改个人信息
    public static final String CLASS_INFO = BASE_URL + "api/app/getClassinfo";//获取班级信息
    public static final String GET_LIST_NO_THEME = BASE_URL + "api/app/getReplaylistNoThemeid";//获取主题下未分类教育反馈列表
    public static final String CREATE_THEME = BASE_URL + "api/app/addTheme";//创建主题

    public static final String BANNER_LIST = BASE_URL + "api/app/getBannerList";//banner
    public static final String GET_TermList = BASE_URL + "api/app/getTermlist";//学期列表

    //growth book 成长档案
    public static final String GROWTH_BOOK_CLASS = BASE_URL + "api/app/getGrowbooksByClassid";
    public static final String GET_GROWTH_BOOKS = BASE_URL + "api/app/getGrowbooks";//成长档案列表


    public static final String GROWTH_BOOK_DETAIL = BASE_URL + "api/app/getGrowbookInfo";//成长档案详情
    public static final String GET_REPLAY_DETAIL = BASE_URL + "api/app/getReplayinfo";//教育反馈详情
    public static final String GET_REPLAY_THEME = BASE_URL + "api/app/getReplaylistByThemeid";//主题下的教育反馈列表
    public static final String GET_PARENTS_LIST = BASE_URL + "api/app/getChildParents";//根据学生获取家长列表
    public static final String ADD_REPLAY = BASE_URL + "api/app/addReplay";//新建教育反馈
    public static final String MOD_REPLAY = BASE_URL + "api/app/modReplay";//修改教育反馈
    public static final String ADD_INDIVIDUAL_REPLAY = BASE_URL + "api/app/addIndividualReplay";//新建个别反馈
    public static final String GET_INDIVIDUAL_REPLAY = BASE_URL + "api/app/getIndividualReplay";//获取个别反馈
    public static final String SET_WORKS = BASE_URL + "api/app/setWorks";//作品集
    public static final String GET_THEME = BASE_URL + "api/app/getTheme";//获取主题列表
    public static final String CHANGE_THEME = BASE_URL + "api/app/modTheme";//修改主题
    public static final String DEL_THEME = BASE_URL + "api/app/delTheme";//删除主题
    public static final String GET_REPLAY_LIST = BASE_URL + "api/app/getReplaylist";//获取教育反馈列表
    public static final String DEL_REPLAY = BASE_URL + "api/app/delReplay";//删除教育反馈
    public static final String EDIT_REPLAY_ADD = BASE_URL + "api/app/addFileToReplay";//反馈添加图片
    public static final String EDIT_REPLAY_DEL = BASE_URL + "api/app/delFileFromReplay";//反馈删除图片
    public static final String EDIT_REPLAY = BASE_URL + "api/app/modReplay";//等级及评语修改
    public static final String CREATE_EXAMPLE = BASE_URL + "api/app/addExample";//新建范例
    public static final String GET_EXAMPLE_LIST = BASE_URL + "api/app/getExamplelist";//范例列表
    public static final String CHANGE_EXAMPLE = BASE_URL + "api/app/modExample";//修改范例
    public static final String CHECK_FACE_PHOTO = BASE_URL + "api/app/checkFacePhoto";//检测照片

    public static final String STAR_DEVELOPMENT = BASE_URL + "api/assess/getAssesscategory";//星级发展-获取班级分组信息
    public static final String GET_USED_ASSESSCATEGORY = BASE_URL + "api/assess/getUsedAssessCategory";//星级发展-获取已使用的分组
    public static final String STAR_DEVELOPMENT_LIST = BASE_URL + "api/assess/getAssessByClassid";//星级发展-班级下的评估列表
    public static final String STAR_DEVELOPMENT_DETAIL = BASE_URL + "api/assess/getAssessInfo";//星级发展-评估详细信息
    public static final String STAR_DEVELOPMENT_CHILD = BASE_URL + "api/assess/getChildrenAssessInfo";//星级发展-小朋友评分详情
    public static final String STAR_DEVELOPMENT_MOD = BASE_URL + "api/assess/modAssessScore";//星级发展-小朋友评分
    public static final String ADD_FILE_OBSERVATION_SUBSET = BASE_URL + "api/app/addFileToObserRecord";//观察记录-上传多张图片
    public static final String DEL_FILE_OBSERVATION_SUBSET = BASE_URL + "api/app/delFileFromObserRecord";//观察记录-删除图片
    public static final String ADD_OBSERVATION_SUBSET = BASE_URL + "api/app/addObserRecord";//观察记录-上传备注
    public static final String EDIT_OBSERVATION_SUBSET = BASE_URL + "api/app/modifyObserRecord";//观察记录-修改备注
    public static final String DEL_OBSERVATION_SUBSET = BASE_URL + "api/app/delObserRecord";//观察记录-删除备注
    public static final String CREATE_STAR_DEVELOPMENT = BASE_URL + "api/assess/addAssess";//星级发展-新建评估
    public static final String EDIT_STAR_DEVELOPMENT = BASE_URL + "api/assess/modAssess";//星级发展-评估修改
    public static final String DEL_START_DEVELOPMENT = BASE_URL + "api/assess/delAssess";//星级领域-删除评估
    public static final String GET_GROWBOOKS_PAGE = BASE_URL + "getGrowbookDynamicInfo";//成长档案
    public static final String GET_OBSERVATION = BASE_URL + "api/app/getObservationList";//观察记录列表
    public static final String GET_MESSAGE = BASE_URL + "api/app/getMsgList";//互动评论列表
    public static final String GET_OBSERVATION_DRAFT = BASE_URL + "api/app/getDraftObservationList";//草稿箱列表
    public static final String GET_PLACE = BASE_URL + "api/app/getObservationPlace";//获取地点列表
    public static final String GET_CHILD_OBSERVATION = BASE_URL + "api/app/getChildrenForObservation";//创建观察记录获取小朋友信息列表
    public static final String GET_CATEGORY = BASE_URL + "api/app/getCategory";//获取分组列表
    public static final String ADD_OBSERVATION = BASE_URL + "api/app/addObservation";//创建观察记录
    public static final String GET_OBSERVATION_DETAIL = BASE_URL + "api/app/getObservationInfo";//观察记录详情
    public static final String DEL_OBSERVATION = BASE_URL + "api/app/deleteObservation";//删除观察记录
    public static final String EDIT_OBSERVATION = BASE_URL + "api/app/modifyObservation";//修改观察记录
    public static final String GET_INVITE_PIC = BASE_URL + "api/app/getInvitePic";//海报分享

    public static final String DEL_COMMENT = BASE_URL + "api/app/delMsgReplay";//删除评论
    public static final String UPLOAD_FILE = BASE_URL + "api/app/uploadFile";//上传文件
    public static final String ROTATE_IMAGE = BASE_URL + "api/file/rotateImage";//旋转图片
    public static final String ADD_COMMENT = BASE_URL + "api/app/addMsgReplay";//添加评论
    public static final String PIC = BASE_URL + "api/app/autoRecognize";//获取自动收集信息
    public static final String GET_STATUS = BASE_URL + "api/app/getAutoPhotoCollectInfo";//获取拍照状态
    public static final String COLLECT_PIC = BASE_URL + "api/app/collectPhotos";//确认照片
    public static final String OUT_PIC = BASE_URL + "api/app/uncollectPhotos";//排除照片
    public static final String COLLECT_VIDEO = BASE_URL + "api/app/collectVideo";//确认录像
    public static final String OUT_VIDEO = BASE_URL + "api/app/uncollectVideo";//排除录像
    public static final String IS_SUPPORT = BASE_URL + "api/app/getFaceSupportInfo";//获取人脸识别框数目
    public static final String ADD_VIDEO = BASE_URL + "api/app/addVideoFileToReplay";//成长档手动添加视频
    public static final String DEL_VIDEO = BASE_URL + "api/app/delVideoFileFromReplay";//成长档手动移除视频
    public static final String DEL_STUDENT = BASE_URL + "api/app/delChildren";//删除小朋友
    public static final String CHANGE_STUDENT_PIC = BASE_URL + "api/app/modChildrenAvatar";// 修改小朋友头像
    public static final String CHILD_INFORMATION = BASE_URL + "api/app/getChildreninfo";// 根据ID获取小朋友信息
    public static final String CHANGE_STUDENT = BASE_URL + "api/app/modChildreninfo";// 修改小朋友信息
    public static final String MESSAGE_HOME_LIST = BASE_URL + "api/sendword/getSendwordByClassid";//获取留言板列表
    public static final String MESSAGE_HOME_DETAIL = BASE_URL + "api/sendword/getSendwordInfo";//获取留言板详细信息
    public static final String DEL_MESSAGE_HOME = BASE_URL + "api/sendword/delSendword";//删除留言板
    public static final String CREATE_MESSAGE_HOME = BASE_URL + "api/sendword/addSendword";//新建留言板
    public static final String EDIT_MESSAGE_HOME = BASE_URL + "api/sendword/modSendword";//修改留言板
    public static final String MESSAGE_HOME_CHILD = BASE_URL + "api/sendword/getChildrenSendwordInfo";//留言板下小朋友的信息
    public static final String WRITE_MESSAGE_HOME = BASE_URL + "api/sendword/addModChildrenSendword";//编辑留言板小朋友信息
    public static final String COMPLAIN = BASE_URL + "api/app/complain";//投诉建议
    public static final String SEND_MESSAGE_HOME = BASE_URL + "api/sendword/sendSendword";//发送留言板

}
