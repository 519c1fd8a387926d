package ltd.icecold.orangeengine.api.model;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import ltd.icecold.orangeengine.api.data.model.ModelData;

import org.bukkit.entity.Entity;
import org.bukkit.util.Vector;

/**
 * 此类负责管理插件中存在的所有模型
 */
public interface ModelManager {

    /**
     * 获取存储的 ModelEntity
     *
     * @param uuid ModelEntity所属的实体UUID
     * @return ModelEntity
     */
    ModelEntity getModelEntity(UUID uuid);

    /**
     * 获取实体缓存中所有拥有 modelName 模型的实体
     * @param modelName 模型名称
     * @return 和 ModelEntity 接口的对象列表
     */
    List<ModelEntity> getAllEntityByModel(String modelName);

    /**
     * 获取缓存的 ModelEntity
     *
     * @param uuid      Entity的UUID
     * @param modelData 实体模型
     * @return ModelEntity
     */
    ModelEntity addNewModelEntity(UUID uuid, ModelData modelData);

    /**
     * 获取缓存的 ModelEntity
     *
     * @param uuid      Entity的UUID
     * @param modelName 要使用的模型名称
     * @return ModelEntity
     */
    ModelEntity addNewModelEntity(UUID uuid, String modelName);

    /**
     * 移除存储的 ModelEntity
     *
     * @param uuid ModelEntity所属的实体UUID
     * @param hide 隐藏模型
     */
    void removeModelEntity(UUID uuid, boolean hide);

    /**
     * 为指定实体更换模型部件 (需要当前实体已应用模型)
     * @param entity 指定实体
     * @param modelName 模型名称
     * @param boneName 部件所在的骨骼名称
     * @param modelFromName 原始部件名称
     * @param modelToName 需要更换成为的部件名称
     * @return 是否成功更换了指定部件
     */
    boolean changeModelPart(Entity entity, String modelName, String boneName, String modelFromName, String modelToName);

    /**
     * 通过名称获取模型 (如果models文件夹存在此模型)
     * @param modelName 模型文件名
     * @return ModelData
     */
    ModelData getModelDataByName(String modelName);


    /**
     * 获取模型列表
     * @return Map<String, ModelData>
     */
    Map<String, ModelData> getAllModelData();

    /**
     * 通过模型实体UUID获取其ModelEntity实例
     * @return Map<UUID, ModelEntity>
     */
    Map<UUID, ModelEntity> getModelEntityMap();

    /**
     * 检测模型是否已缓存
     * @param modelName 模型名称
     * @return 是否已被缓存
     */
    boolean isModelCacheExists(String modelName);

    /**
     * 获取模型指定部件的部件坐标位置,可用于生成粒子
     * (例如法师出手生成弹道粒子/玩家武器刃头的拖尾粒子等)
     * @param modelName 模型名称
     * @param bone 模型骨骼
     * @return Collection<Vector> 模型骨骼点的集合
     */
    Collection<Vector> getBoneVector(String modelName, String bone);

    /**
     * 获取当前加载的模型 可播放的 动画
     * @param modelName 模型文件名
     * @return List<String> ModelAnimations
     */
    List<String> getModelAnimations(String modelName);


}
