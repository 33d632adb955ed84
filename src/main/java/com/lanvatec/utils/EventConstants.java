/*
 * Integer codes that tag events or screen results, so a receiver can tell them apart by value.
 * Nothing here enforces uniqueness. A receiver comparing with == treats two fields with equal
 * values as the same event, and a switch listing both as case labels fails to compile, so pick an
 * unused value when adding a code.
 */
package com.lanvatec.utils;

public class EventConstants {

    /**
     * 录入 修改 查看
     ***/
    public static final int content_add = 1;//content 刷新 add
    public static final int rescource_add = 100;//从资源页 到 录入
    public static final int intention_add = 200;//从意向客户 到 录入
    public static final int qianming = 1013;

    /**
     * Unlike its neighbours this field is not final, so code can reassign it at runtime and every
     * reader sees the latest value. It is not a compile-time constant either, so it cannot be a
     * switch case label.
     */
    public static int flag_2 = 306;//确认转单 刷新

    public static final int market_select = 1000;//从市场营销页 到 记录
    public static final int select_customer = 300;//选择顾客
    public static final int addCustomerMake = 301;//新增预约 刷新 列表、和相关人员
    public static final int editCustomerMake = 302;//编辑预约 刷新 列表
    public static final int deleteCustomerMake = 303;//删除预约 刷新列表
    public static final int agree_agreement = 304;//同意转单 刷新
    public static final int agree_no_agreement = 305;//拒绝转单 刷新

    public static final int customer_select = 1001;//从客户页 到 时间筛选
    public static final int customer_add_tail = 1002;//从客户页 到 新增跟踪
    public static final int intention_update = 1004;//修改意向客户 刷新
    public static final int member_update = 1003;//修改会员录入 刷新
    public static final int member_add = 400;//会员期限存储
    public static final int teacher_select = 1006;//会员添加选择老师
    public static final int member_add_size = 1007;//会员添加存值录入面尺寸 构成提取类
    public static final int ziyuan_add_size = 1008;//会员添加 添加项目 数据 构成转对象 存储 修改刷新
    public static final int yixiang_add_size = 1009;//意向添加 添加项目 数据 构成转对象 存储 修改刷新
    public static final int jiagou_project = 1010;////反馈诊断 记录页 拼接项目 对象集合
    public static final int fankuai_zhengduan_details_edit = 1011;////反馈诊断 详情根据 id 进入的 记录刷新, 编辑刷新
    public static final int add_zhongjie_kongxian = 1012;////新增跟进里的添加预约里面的补充终结时间半个小时
    public static final int add_zongjie_sucess = 402;//学习型站点上面的终结
    public static final int add_listen_class = 401;//学习型站点上面的添加课时

    public static final int upload_images_sucess = 1203;//职员上传图片功能
    public static final int add_addNoPayRecrod = 403;//新增没付钱上传记录刷新
    public static final int add_jichu_xinxi = 404;//顾客基础信息刷新
    public static final int add_edit_sucess = 405;//编辑上传图片功能
    public static final int upload_images_sucess2 = 1204;//顾客基础信息刷新
    public static final int upload_images_sucess3 = 1205;//反馈编辑图片刷新
    public static final int upload_images_sucess4 = 1206;//反馈编辑刷新
    public static final int task_add = 1200;///任务添加


    public static final int upload_images_sucess5 = 1207;//从支付界面到详情界面


    /**
     * 市场录入
     **/
    public static final int selectPicType = 1208;//职员上传图片中 请求选择图片 功能
    public static final int selectPicType2 = 1202;//职员上传单独类型
    public static final int pay_sucess = 17;//项目录入页 到 支付  支付成功刷新到详情
    public static final int task_update = 1201;//任务更新
}
