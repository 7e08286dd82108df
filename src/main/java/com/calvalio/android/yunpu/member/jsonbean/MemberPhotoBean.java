package com.calvalio.android.yunpu.member.jsonbean;

import com.calvalio.android.yunpu.entity.DataReply;

/** 图片上传的返回，data 是图片地址。 */
public class MemberPhotoBean extends DataReply<String> {
}
