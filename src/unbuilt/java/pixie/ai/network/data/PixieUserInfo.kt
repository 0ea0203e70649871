/*
 * Serializable user record whose VIP level lives in the serialized _vip code; vipLevel is derived
 * from it at construction, and assigning vipLevel writes the new code back.
 */
package pixie.ai.network.data

import androidx.annotation.Keep
import io.VipLevel
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
@Keep
data class PixieUserInfo(
    val pixieId: String, //  用户ID
    val tokenCreateTime: Long?, //  Token创建时间
    val tokenExpireTime: Long?, //  Token过期时间
    var token: String = "",  //  Token
    private var _vip: Int = -1,          //  会员等级
    var quotaTotal: Int = -1,                 //  配额总数
    val freeEndTime: Long = -1,     //  免费结束时间
    val bucketName: String = "", //  桶名称
) {
    // 由 _vip 推导, 不参与序列化
    @Transient
    var vipLevel: VipLevel = VipLevel.from(_vip)
        set(value) {
            field = value
            // vipLevel is transient, so only _vip carries the level through serialization.
            _vip = value.code
        }

    /**
     * tokenExpireTime is not checked here.
     */
    fun isValid(): Boolean {
        // token非空即视为有效
        return token.isNotEmpty()
    }

}
