/*
 * Extends the JPush common service without changes, so all its behavior comes from JCommonService.
 */
package com.prinotia.aesthetics_teacher.jpush

import cn.jpush.android.service.JCommonService

class JPshServer : JCommonService() {
}
