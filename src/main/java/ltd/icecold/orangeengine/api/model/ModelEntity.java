package ltd.icecold.orangeengine.api.model;

import java.util.UUID;

import ltd.icecold.orangeengine.api.data.bone.ExtraBoneData;
import ltd.icecold.orangeengine.api.data.model.AnimationType;
import ltd.icecold.orangeengine.api.data.model.ModelData;

import org.bukkit.entity.Player;

/**
 * 此类继承后可设置生物实体的模型,播放动画和相关设置
 */
public interface ModelEntity {

    /**
     * 将此Entity设置为使用默认模型
     * 如果此ModelEntity未填入其他模型则自动填入默认模型
     *
     * @see #setModel(Player, String)
     */
    ModelEntity setModel();

    /**
     * 将此Entity设置为使用默认模型
     *
     * @param player 要发送模型的客户端
     * @see #setModel(Player, String)
     */
    ModelEntity setModel(Player player);

    /**
     * 将此Entity设置为指定模型
     * 如果此ModelEntity未填入其他模型则自动填入指定模型
     *
     * @param modelData 实体的模型
     * @see #setModel(Player, String)
     */
    ModelEntity setModel(ModelData modelData);

    /**
     * 将此Entity设置为使用默认模型
     * 如果此ModelEntity未填入其他模型则自动填入默认模型
     *
     * @param modelName 要使用的模型
     * @see #setModel(Player, ModelData)
     */
    ModelEntity setModel(String modelName);

    /**
     * 将此Entity设置为使用默认模型
     *
     * @param modelName 要使用的模型
     * @param player    要发送模型的客户端
     * @see #setModel(Player, ModelData)
     */
    ModelEntity setModel(Player player, String modelName);

    /**
     * 将此Entity设置为指定模型
     *
     * @param modelData 实体的模型
     * @see #setModel(Player, ModelData)
     */
    ModelEntity setModel(Player player, ModelData modelData);

    /**
     * 播放指定的动画
     * ModelEntity接口实现者应该负责管理客户端动画缓存实现动画播放或停止
     * 如果指定了修改模型则需要重新为客户端发送新模型并播放新模型的动画
     * 如果此ModelEntity未填入其他动画则自动填入默认动画
     *
     * @param animationName 动画名称
     */
    ModelEntity playAnimation(String animationName);

    /**
     * 播放指定的动画
     *
     * @param animationName 动画名称
     * @param player        要发送动画的客户端(可配合Boss血条,但是需要模型实现跟随)
     * @see #playAnimation(String)
     */
    ModelEntity playAnimation(Player player, String animationName);

    /**
     * 为指定骨骼添加配置
     *
     * @param boneName 骨骼名称
     * @param data     骨骼配置
     */
    ModelEntity addBoneExtraData(String boneName, ExtraBoneData data);

    /**
     * 移除指定骨骼配置
     *
     * @param boneName 骨骼名称
     */
    ModelEntity removeBoneExtraData(String boneName);

    /**
     * 设置实体默认播放动画
     *
     * @param status       动画应用状态
     * @param animationName 动画名称
     */
    ModelEntity setDefaultState(AnimationType status, String animationName);

    /**
     * 指示此Entity是否应该隐藏或显示
     *
     * @param visible set to false 将隐藏模型
     */
    ModelEntity setVisible(boolean visible);

    /**
     * 指示此Entity是否应该使用模型碰撞箱
     *
     * @param overwrite set to true 将使用模型碰撞箱
     */
    ModelEntity overwriteBoundingBox(boolean overwrite);

    /**
     * 设置模型碰撞箱
     *
     * @param width  碰撞箱宽度
     * @param height 碰撞箱高度
     */
    ModelEntity setBoundingBox(double width, double height);

    /**
     * 设置一个静态yaw
     *
     * @param yaw yaw
     */
    ModelEntity setLockYaw(float yaw);

    /**
     * 设置一个静态pitch
     *
     * @param pitch pitch
     */
    ModelEntity setLockPitch(float pitch);

    /**
     * 指示此Entity是否应该受到yaw影响
     *
     * @param locked set to true 将使该机体无法移动并无法转向
     */
    ModelEntity unlockYaw(boolean locked);

    /**
     * 指示此Entity是否应该受到pitch影响
     *
     * @param locked set to true 将使该机体头部无法转动
     */
    ModelEntity unlockPitch(boolean locked);

    /**
     * 为指定实体着色
     *
     * @param bone  插件将影响这块模型骨骼
     * @param red   红
     * @param green 绿
     * @param blue  蓝
     * @param alpha 不透明度
     */
    ModelEntity boneColor(String bone, int red, int green, int blue, int alpha);

    /**
     * 为指定骨骼添加子模型
     *
     * @param boneName      将应用子模型的Bone
     * @param subModelName 要应用的Bone
     */
    ModelEntity addSubModel(String boneName, String subModelName);

    /**
     * 为指定骨骼移除子模型
     *
     * @param boneName      将应用子模型的Bone
     * @param subModelName 要应用的Bone
     */
    ModelEntity removeSubModel(String boneName, String subModelName);

    /**
     * 隐藏指定骨骼
     *
     * @param boneName 骨骼名称
     */
    ModelEntity inactive(String boneName);

    /**
     * 获取骨骼配置
     *
     * @param boneName     骨骼名称
     */
    ExtraBoneData getBoneExtraData(String boneName);

    /**
     * 获取实体的UUID
     *
     * @return 实体的UUID
     */
    UUID getEntityUUID();

    /**
     * 获取实体的模型
     */
    ModelData getModelData();

}
