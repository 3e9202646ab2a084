package com.zennoren.content.repository

import com.zennoren.content.db.RoomTransactionExecutor
import com.zennoren.content.db.dao.ComponentDao
import com.zennoren.content.db.entity.ComponentStoryJunction
import com.zennoren.content.db.entity.StoryLanvoBexJunction
import com.zennoren.content.mapper.ComponentMapper
import com.zennoren.content.mapper.toStoryEntity
import com.zennoren.content.mapper.toLanvoBexEntity
import com.zennoren.content.model.Component
import com.zennoren.content.network.LandingService
import com.google.gson.Gson

class LandingRepository(
	private val landingService: LandingService,
	private val componentDao: ComponentDao,
	private val transactionExecutor: RoomTransactionExecutor,
	private val gson: Gson,
	private val componentMapper: ComponentMapper,
) {
	/**
	 * 加载更多数据
	 * 
	 * @param landingId 落地页ID
	 * @param component 组件对象
	 * @param skip 起始位置
	 * @param limit 加载数量
	 * @param section 版面标识
	 * @return 实际加载的故事数量
	 */
	suspend fun loadMore(
		landingId: String,
		component: Component,
		skip: Int,
		limit: Int,
		section: String?,
	): Int {
		val originalId = component.originalId
		val componentId = component.id

		val componentDetail = landingService.getComponentDetails(
			originalId,
			section,
			skip,
			limit
		)

		// 根据返回的 excludeDedupe 判断是否需要去重
		// 如果 excludeDedupe = 1，表示不需要去重
		// 否则，表示需要去重（前端去掉已存在的 nids）
		val needDedupe = componentDetail.result.excludeDedupe == null || componentDetail.result.excludeDedupe != 1

		// 如果需要去重，先获取已存在的 nids
		val exclude = if (needDedupe) {
			val landingComponent = componentDao.getLandingComponentAwait(landingId)
			componentMapper.existingIds(landingComponent)
		} else {
			emptyList()
		}

		// 过滤掉已存在的故事，只取limit条
		// 如果 needDedupe = false（即 excludeDedupe = 1），则使用所有返回的数据
		val newItems = componentDetail.result.data
			.filter {
				val shouldInclude = if (needDedupe) {
					!exclude.contains(it.nid)  // 需要去重：过滤掉已存在的
				} else {
					true  // 不需要去重：包含所有数据
				}
				shouldInclude
			}
			.take(limit)

		// 步骤 2: 先转换为 StoryEntity（收集基础数据）
		val newStories = newItems.mapNotNull {
			// Items that fail conversion are dropped, so the returned count can be below
			// newItems.size.
			it.toStoryEntity(gson = gson)
		}

		// 步骤 3: 为每个故事创建 visualStories
		val visualPartsByStory = newItems.associate {
			// A null nid becomes the empty-string key, and associate keeps only the last entry per
			// key, so items sharing an id keep only the last item's visual parts.
			val storyId = it.nid ?: ""
			val visualParts = it.visualStories?.mapIndexed { index, vs ->
				vs.toLanvoBexEntity(storyId, index)
			} ?: emptyList()
			storyId to visualParts
		}

		// 步骤 4: 创建 Component-Story 关系
		val componentStoryJunctions = newStories.map {
			ComponentStoryJunction(
				componentId = componentId,
				storyId = it.id
			)
		}

		// 步骤 5: 在一个事务中批量写入 Room
		transactionExecutor.execute {
			// 查询 component
			val existingComponent = componentDao.getComponent(componentId)

			// 更新 component 的 nids
			val existingNids = existingComponent.nids
			val newNids = newStories.map { it.id }
			// New ids are appended after the existing ones, so the earlier order is kept. When
			// dedupe is off, repeated ids are appended as they are.
			val updatedNids = existingNids + newNids

			componentDao.update(
				existingComponent.copy(
					nids = updatedNids,
				)
			)

			// 批量插入 Story 和 Junction
			componentDao.insertStories(componentStoryJunctions, newStories)

			// 批量插入视觉部分
			newStories.forEach { story ->
				val visualParts = visualPartsByStory[story.id] ?: emptyList()
				// Stories without visual parts make no insert calls.
				if (visualParts.isNotEmpty()) {
					componentDao.insertVisualStories(visualParts)

					// 批量插入 Story 和 LanvoBex 的 Junction
					componentDao.insertStoryLanvoBexJunctions(
						visualParts.map { visualPart ->
							StoryLanvoBexJunction(
								storyId = story.id,
								lanvoBexId = visualPart.frameId
							)
						}
					)
				}
			}
		}

		// 步骤 6: 返回插入的故事数量
		return newStories.size
	}

	
}
