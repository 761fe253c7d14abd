/*
 * Collects integer event codes, one per app-wide change such as login, logout, user info,
 * addresses, orders, collections, cart and payment. The values are all distinct, so a receiver can
 * tell events apart by code alone.
 */
package com.prinotia.aesthetics_teacher

object AppEventCode {

    // 登录
    const val LOGIN_SUCCESS = 0x910

    //退出登录
    const val OUT_LOGIN = 0x912

    //更新用户信息
    const val UPDATE_USER_INFO = 0x913

    // 添加收货地址
    const val ADD_ADDRESS_SUCCESS = 0x915

    // 修改订单状态
    const val UPDATE_ORDER_STATUE = 0x917

    // 选择收货地址
    const val SELECT_ADDRESS_CODE = 0x914

    //课程收藏变更
    const val UPDATE_COLLECT_LIST = 0x916

    //店铺收藏变更
    const val UPDATE_COLLECT_SHOP_LIST = 0x918

    //更新购物车
    const val UPDATE_SHOP_CART_LIST = 0x919


    //支付成功
    const val PAY_SUCCESS = 0x920


    const val NEW_READ = 0x921


    const val NOTIFY_MESSAGE = 0x922

}
