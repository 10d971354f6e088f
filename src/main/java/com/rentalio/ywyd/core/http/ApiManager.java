/*
 * Collects the app's endpoint URLs as string constants, grouped into static nested classes by
 * feature; nothing here builds requests or joins these values together. Most routes share one API
 * host under a teacher/ path, and student-side routes are told apart by dotted segments such as
 * student.task or student.student. The web pages, one upload route, the token route and a few api/
 * routes sit on other hosts or prefixes. Every value is a compile-time constant, so callers inline
 * it, and editing one means recompiling the classes that read it.
 */
package com.rentalio.ywyd.core.http;

/**
 * The class has no fields or methods of its own and is never instantiated here; callers read
 * values as ApiManager.Group.NAME.
 */
public class ApiManager {

    /*====================================网页相关=============================*/
    public static class Web {
        /**
         * The part after # is a URL fragment, which is never sent to the server, so both Web
         * constants load the same server path and differ only in that fragment, protocol versus
         * privacyPolicy.
         */
        public static final String PRIVATE_URL = "http://203.0.113.10:8086/H5/#/protocol";
        /**
         * Both Web pages use their own host and port, so changing the API host leaves them
         * untouched.
         */
        public static final String USER_URL = "http://203.0.113.10:8086/H5/#/privacyPolicy";
    }

    /*====================================认证相关=============================*/
    public static class Auth {
        //刷新TOKEN
        public static final String REFRESH_TOKEN = "http://api-server.example/oauth/token";
        //发送手机验证码
        public static final String SEND_PHONE_CODE = "http://api-server.example/api/sms/send/";
        //上传文件
        public static final String UPLOAD_FILE_NORMAL = "https://file-server.example/server/file/upload_file_normal";
        //用户登录
        public static final String POST_LOGIN = "http://api-server.example/teacher/login/account";
        //登出
        public static final String POST_LOGOUT = "http://api-server.example/teacher/login/logout";
        /**
         * POST_FORGOT_PWD and SEND_PHONE_CODE use the api/ prefix instead of teacher/, and
         * REFRESH_TOKEN uses oauth/token, so moving the teacher routes does not move these.
         * SEND_PHONE_CODE alone ends in a slash, so a segment can be appended directly.
         * UPLOAD_FILE_NORMAL is on a separate file host over https, while Other.POST_UPLOAD_FILE
         * goes to the API host.
         */
        public static final String POST_FORGOT_PWD = "http://api-server.example/api/lostPsd";
        //用户信息
        public static final String POST_USER_INFO_STUDENT = "http://api-server.example/teacher/student.student/studentInfo";
        /**
         * Student and teacher profiles use different routes: the student one is under the dotted
         * student.student segment, as are User.POST_UPD_MOBILE, User.POST_EDIT_PASSWORD and
         * Other.GET_QU_CODE, whereas the teacher one uses teacher/teacher like the YuanGong
         * routes.
         */
        public static final String POST_USER_INFO_TEACHER = "http://api-server.example/teacher/teacher/personal";
    }

    /*====================================用户相关=============================*/
    public static class User {
        //教师发送手机验证码
        public static final String SEND_CODE_TEACHER = "http://api-server.example/teacher/sms_server/getCode";
        //学生发送手机验证码
        public static final String SEND_CODE_STUDENT = "http://api-server.example/teacher/student.sms/get_code";
        //更换手机号码
        public static final String POST_UPD_MOBILE = "http://api-server.example/teacher/student.student/updMobile";
        //修改密码
        public static final String POST_EDIT_PASSWORD = "http://api-server.example/teacher/student.student/editPassword";


    }

    /*====================================其他相关=============================*/
    public static class Other {
        //获取年级列表
        public static final String GET_GRADE_LIST = "http://api-server.example/teacher/grade/list";

        //获取渠道code
        public static final String GET_QU_CODE = "http://api-server.example/teacher/student.student/kf";

        //上传文件
        public static final String POST_UPLOAD_FILE = "http://api-server.example/api/file/upload";
    }

    /*====================================测评相关=============================*/
    public static class CePing {
        //测评列表
        public static final String GET_EVALUATION_LIST = "http://api-server.example/teacher/evaluation/list";
    }

    /*====================================班级相关=============================*/
    public static class BanJi {
        /**
         * Every BanJi route is under teacher/class; XueYuan.TAG_STUDENT_LIST and
         * XueYuan.CLASS_RANKING_COMPLETE_TEACHER use the same prefix although they are grouped
         * elsewhere.
         */
        public static final String GET_CLASS_LIST = "http://api-server.example/teacher/class/list";
        //添加编辑班级
        public static final String CLASS_EDIT = "http://api-server.example/teacher/class/edit";
        /**
         * Deletion ends in the short segment del, the same form as XueYuan.WORKS_DEL and
         * Task.TASK_DELETE; the segment must match the server route exactly, so keep its spelling
         * when renaming the constant.
         */
        public static final String CLASS_DELETE = "http://api-server.example/teacher/class/del";
        /**
         * studentShift and teacherRemoved are camel-case segments on the class prefix, and their
         * case must be kept as written.
         */
        public static final String CLASS_STUDENT_SHIFT = "http://api-server.example/teacher/class/studentShift";
        /**
         * XueYuan and YuanGong each also have an assignedClass route, on the teacher/student and
         * teacher/teacher prefixes respectively.
         */
        public static final String CLASS_TEACHER_REMOVED = "http://api-server.example/teacher/class/teacherRemoved";
        //班级详情
        public static final String GET_CLASS_INFO = "http://api-server.example/teacher/class/info";
        //班级教师列表
        public static final String GET_CLASS_TEACHER_LIST = "http://api-server.example/teacher/class/teahcerList";
        //标记教师到班级列表
        public static final String TAG_TEACHER_LIST = "http://api-server.example/teacher/class/tagTeahcerList";
        //获取学生班级列表
        public static final String GET_CLASS_STUDENT_CLASS = "http://api-server.example/teacher/class/studentClass";
        //班级添加学生
        public static final String ADD_CLASS_STUDENT = "http://api-server.example/teacher/class/addClassStudent";
    }

    /*====================================员工相关=============================*/
    public static class YuanGong {
        //获取员工列表
        public static final String GET_EMPLOYEE_LIST = "http://api-server.example/teacher/teacher/list";
        //添加编辑员工
        public static final String ADD_EDIT_TEACHER = "http://api-server.example/teacher/teacher/edit";
        //员工统计信息
        public static final String EMPLOYEE_INFO_STATISTICS = "http://api-server.example/teacher/teacher/teacherStatistics";
        //员工信息
        public static final String GET_EMPLOYEE_INFO = "http://api-server.example/teacher/teacher/info";
        //老师分配班级
        public static final String POST_DISTRIBUTION = "http://api-server.example/teacher/teacher/distribution";
        //老师删除分配班级
        public static final String POST_DEL_DISTRIBUTION = "http://api-server.example/teacher/teacher/delDistribution";
        //获取老师分配的班级
        public static final String GET_ASSIGNED_CLASS = "http://api-server.example/teacher/teacher/assignedClass";
        //员工停用/启用
        public static final String ACCOUNT_OPERATION = "http://api-server.example/teacher/teacher/accountOperation";
    }

    /*====================================学员相关=============================*/
    public static class XueYuan {
        //学生列表
        public static final String GET_STUDENT_LIST = "http://api-server.example/teacher/student/list";
        //学生详情
        public static final String GET_STUDENT_INFO = "http://api-server.example/teacher/student/info";
        /**
         * This is teacher/student/upd, while Student.STUDENT_UPD_NICKNAME is
         * teacher/student.student/upd; the two update routes differ only by the dot and cannot be
         * swapped.
         */
        public static final String UPDATE_NICKNAME_REMARKS = "http://api-server.example/teacher/student/upd";
        //学生任务
        public static final String GET_STUDENT_TASK = "http://api-server.example/teacher/student/studentTask";
        //获取学生任务单信息
        public static final String GET_STUDENT_TASK_INFO = "http://api-server.example/teacher/student/studentTaskInfo";
        //标记学生到班级列表
        public static final String TAG_STUDENT_LIST = "http://api-server.example/teacher/class/tagStudentList";
        //星星历史
        public static final String GET_STAR_HISTORY = "http://api-server.example/teacher/student/starHistory";
        //分配班级
        public static final String GET_STUDENT_ASSIGNED_CLASS = "http://api-server.example/teacher/student/assignedClass";
        //重置密码
        public static final String GET_STUDENT_RESET_PASSWORD = "http://api-server.example/teacher/student/resetPassword";
        //修改班级
        public static final String UPDATE_CLASS = "http://api-server.example/teacher/student/updClass";
        //开通vip
        public static final String OPEN_VIP = "http://api-server.example/teacher/student/vip";
        //删除学生
        public static final String DELETE_STUDENT = "http://api-server.example/teacher/student/delete";
        //历史任务
        public static final String GET_HIDTORICAL_TASK = "http://api-server.example/teacher/student/historicalTask";
        /**
         * Likewise ADD_STUDENT_EDIT is teacher/student/edit, while Student.STUDENT_EDIT adds the
         * dotted student.student segment.
         */
        public static final String ADD_STUDENT_EDIT = "http://api-server.example/teacher/student/edit";
        //获取学生班级完成情况
        public static final String CLASS_RANKING_COMPLETE_TEACHER = "http://api-server.example/teacher/class/classRankListTask";
        //作品集列表
        public static final String WORKS_LIST = "http://api-server.example/teacher/works/list";
        //作品集详情
        public static final String WORKS_DETAIL = "http://api-server.example/teacher/works/detail";
        /**
         * WORKS_LIST, WORKS_DETAIL and WORKS_DEL share teacher/works, whereas
         * Task.ADD_STUDENT_WORKS points to teacher/student.works.
         */
        public static final String WORKS_DEL = "http://api-server.example/teacher/works/del";

    }

    /*====================================任务单相关=============================*/
    public static class Task {
        /**
         * Task spans several prefixes: book, chapter, cate and task under teacher/, plus
         * teacher/student.task for the answer, reform and score routes, and teacher/student for
         * REWARD_STAR.
         */
        public static final String GET_BOOK_LIST = "http://api-server.example/teacher/book/list";
        /**
         * The mixed-case suffix in GET_TASK_List and GET_CHAPTER_RESOURCE_List is part of the Java
         * names, so references must use it exactly.
         */
        public static final String GET_TASK_List = "http://api-server.example/teacher/task/list";
        //作品
        public static final String ADD_STUDENT_WORKS = "http://api-server.example/teacher/student.works/add";
        //章节资源列表
        public static final String GET_CHAPTER_CHAPTER_RESOURCE = "http://api-server.example/teacher/chapter/chapterResource";
        /**
         * resourceList is a separate route from chapterResource above, even though both constant
         * names mention chapter resources.
         */
        public static final String GET_CHAPTER_RESOURCE_List = "http://api-server.example/teacher/chapter/resourceList";
        /**
         * chapter/list is the plain list route on the chapter prefix.
         */
        public static final String GET_CHAPTER_LIST = "http://api-server.example/teacher/chapter/list";
        //获取分类列表
        public static final String GET_CLASSIFY_LIST = "http://api-server.example/teacher/cate/list";
        /**
         * cate/cateList is distinct from cate/list in GET_CLASSIFY_LIST, and both stay on the same
         * cate prefix.
         */
        public static final String GET_CLASSIFY_CATE_LIST = "http://api-server.example/teacher/cate/cateList";
        //查看当前登录教师的点评数量
        public static final String GET_COMMENT_LIST = "http://api-server.example/teacher/task/commentList";
        //草稿
        public static final String GET_TASK_INFO = "http://api-server.example/teacher/task/info";
        /**
         * taskEdit and taskAdd are separate routes, and childList between them is a third route on
         * the same task prefix.
         */
        public static final String GET_TASK_EDIT = "http://api-server.example/teacher/task/taskEdit";
        public static final String GET_TASK_CHILD_LIST = "http://api-server.example/teacher/task/childList";
        public static final String GET_TASK_ADD = "http://api-server.example/teacher/task/taskAdd";
        //定时
        public static final String TASK_RELEASED = "http://api-server.example/teacher/task/taskReleased";
        //点评
        public static final String GET_TASK_QUICK_REVIEW_LIST = "http://api-server.example/teacher/task/quickReviewList";
        /**
         * quickReviewInfo is the Info counterpart to quickReviewList above, on the same prefix.
         */
        public static final String GET_TASK_QUICK_REVIEW_INFO = "http://api-server.example/teacher/task/quickReviewInfo";
        //任务单点评列表
        public static final String GET_TASK_REVIEW_DETAILS = "http://api-server.example/teacher/task/reviewDetails";
        /**
         * taskCommitList and taskCommitListStatistics are separate paths, not one path with a
         * flag.
         */
        public static final String GET_TASK_COMMIT_LIST = "http://api-server.example/teacher/task/taskCommitList";
        public static final String GET_TASK_COMMIT_LIST_STATISTICS = "http://api-server.example/teacher/task/taskCommitListStatistics";
        /**
         * studentTaskStatistics is on the task prefix, while XueYuan.GET_STUDENT_TASK is
         * studentTask under teacher/student.
         */
        public static final String GET_STUDENT_TASK_STATISTICS = "http://api-server.example/teacher/task/studentTaskStatistics";
        /**
         * setComment is under teacher/task, but the scoring route on the next line is under
         * teacher/student.task, so the two cannot share a prefix.
         */
        public static final String TASK_SET_COMMENT = "http://api-server.example/teacher/task/setComment";
        public static final String SET_COMMENT_SCORE = "http://api-server.example/teacher/student.task/setCommentScore";
        //任务单-字段修改
        public static final String TASK_FIELD_UPDATE = "http://api-server.example/teacher/task/fieldUpdate";
        //班级参与详情
        public static final String TASK_AWARD = "http://api-server.example/teacher/task/taskAward";
        //任务单点评点检查询
        public static final String TASK_SET_CHECK = "http://api-server.example/teacher/task/setCheck";
        /**
         * turnStudentTask stays under teacher/task, while TASK_ANSWER and TASK_REFORM switch to
         * teacher/student.task.
         */
        public static final String TASK_TURN_STUDENT = "http://api-server.example/teacher/task/turnStudentTask";
        /**
         * taskAnswer and taskReform share the student.task prefix with Student.MY_TASK_INFO and
         * the other student-side task routes.
         */
        public static final String TASK_ANSWER = "http://api-server.example/teacher/student.task/taskAnswer";
        public static final String TASK_REFORM = "http://api-server.example/teacher/student.task/taskReform";
        /**
         * TASK_DELETE uses the short del segment, like BanJi.CLASS_DELETE.
         */
        public static final String TASK_DELETE = "http://api-server.example/teacher/task/del";
        /**
         * taskClickInspection is a separate route from setCheck above, and both are on the task
         * prefix.
         */
        public static final String TASK_CLICK_INSPECTION = "http://api-server.example/teacher/task/taskClickInspection";
        //赠送星星
        public static final String REWARD_STAR = "http://api-server.example/teacher/student/staradd";




    }
    /*====================================学生端相关=============================*/
    public static class Student {
        /*学生端主页*/
        public static final String GET_STUDENT_INDEX_INDEX = "http://api-server.example/teacher/student.index/index";
        /*我的班级*/
        public static final String GET_STUDENT_MY_CLASS = "http://api-server.example/teacher/student.class/myClass";
        /*班级成员列表*/
        public static final String GET_STUDENT_CLASS_MEMBER_LIST = "http://api-server.example/teacher/student.class/classMemberList";
        /*班级成员详情*/
        public static final String GET_STUDENT_CLASS_MEMBER_INFO = "http://api-server.example/teacher/student.class/detail";
        /*班级任务列表*/
        public static final String GET_STUDENT_CLASS_TASK_INFO = "http://api-server.example/teacher/student.class/classTaksInfo";
        /*班级排行列表作品集*/
        public static final String GET_CLASS_RANKING = "http://api-server.example/teacher/student.class/ranking";
        /*班级排行列表完成任务*/
        public static final String CLASS_RANKING_COMPLETE = "http://api-server.example/teacher/student.class/classRankListTask";
        /*我的任务列表*/
        public static final String GET_STUDENT_MY_TASKS = "http://api-server.example/teacher/student.task/myTasks";
        /*任务列表*/
        public static final String GET_STUDENT_ALL_TASKS = "http://api-server.example/teacher/student.task/allTasks";
        /*我的任务详情*/
        public static final String MY_TASK_INFO = "http://api-server.example/teacher/student.task/myTaskInfo";
        /*作品列表*/
        public static final String GET_CHAPTER_RESOURCE = "http://api-server.example/teacher/student.task/getChapterResource";
        /*查看任务单详情*/
        public static final String GET_STUDENT_TASK_DETAILS = "http://api-server.example/teacher/student.task/taskInfo";
        /*作答任务单详情*/
        public static final String GET_STUDENT_TASK_DETAIL = "http://api-server.example/teacher/student.task/taskDetial";
        /*获取题目信息*/
        public static final String GET_PAPER_QUESTION = "http://api-server.example/teacher/student.paper/paperQuestion";
        /*自测提交*/
        public static final String POST_PAPER_EVALUATION = "http://api-server.example/teacher/student.paper/evaluation";
        /*自测详情*/
        public static final String POST_STUDENT_PAPER_EVALUATION_DETAIL = "http://api-server.example/teacher/student.paper/evaluationDetail";
        /*自测统计*/
        public static final String POST_PAPER_EVALUATION_INFO = "http://api-server.example/teacher/student.paper/evaluationInfo";
        /*测评详情*/
        public static final String POST_PAPER_EVALUATION_DETAIL = "http://api-server.example/teacher/evaluation/evaluationDetail";
        /*测评列表*/
        public static final String GET_DJCP_list = "http://api-server.example/teacher/evaluation/djcpList";
        //题库
        public static final String GET_TASK_ANSWER_INFO = "http://api-server.example/teacher/student.task/taskAnswerInfo";
        /*班级情况*/
        public static final String TASK_CLASS_SITUATION = "http://api-server.example/teacher/student.task/classSituation";
        /*题目*/
        public static final String GET_PAPER_INFO = "http://api-server.example/teacher/student.paper/paperInfo";
        /*修改昵称*/
        public static final String STUDENT_UPD_NICKNAME = "http://api-server.example/teacher/student.student/upd";
        /*个人信息编辑*/
        public static final String STUDENT_EDIT= "http://api-server.example/teacher/student.student/edit";
    }
}
