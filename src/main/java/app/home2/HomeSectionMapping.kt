package app.home2

import app.cart.model.AdInfo
import app.cart.model.CallToAction
import app.cart.model.CategoryDisplayMode
import app.cart.model.ContentBlock
import app.cart.model.HeroTile
import app.cart.model.PreviewSwimlane
import app.cart.model.PreviewTile
import app.cart.model.Section
import app.cart.model.Story
import app.home.swimlane.ButtonDtoMapper
import com.melvotec.consumer.api.internal.models.home.HomeDto
import product.mapping.PriceMapper
import product.mapping.toProduct

/**
 * The result is cast from the List that mapNotNull returns. Sections keep the server's order,
 * minus the dropped entries.
 */
internal fun HomeDto.toSections(): ArrayList<Section> {
  return sections.items.mapNotNull { dynamicHomeSection ->
    when {
      dynamicHomeSection.categoryGrid != null -> {
        // This branch is reached only after the check above, so !! does not throw here. The same
        // holds for each later branch.
        dynamicHomeSection.categoryGrid!!.let { categoryGrid ->
          Section.CategorySection(
            layoutTrackingId = categoryGrid.layoutTrackingId,
            title = categoryGrid.title,
            layout = categoryGrid.layout?.let {
              // This when is used as a value with no else, so it must cover every
              // CategoryGridLayout constant. Adding a constant will not compile until it is mapped
              // here. A null layout stays null.
              when (it) {
                CategoryGridLayout.LAYOUT_LANE -> CategoryDisplayMode.LANE
                CategoryGridLayout.LAYOUT_BIG_CATEGORIES -> CategoryDisplayMode.BIG_GRID
                CategoryGridLayout.LAYOUT_SMALL_CATEGORIES -> CategoryDisplayMode.SMALL_GRID
                CategoryGridLayout.LAYOUT_SQUARISH_CATEGORIES -> CategoryDisplayMode.SQUARISH_GRID
              }
            },
            categories = categoryGrid.categoryList?.categories?.toSectionModel()
          )
        }
      }
      dynamicHomeSection.collectionSlider != null -> {
        dynamicHomeSection.collectionSlider!!.let { collectionSlider ->
          Section.CollectionSliderSection(
            layoutTrackingId = collectionSlider.layoutTrackingId,
            title = collectionSlider.title,
            collections = collectionSlider.collections.items.map { it.toCollection() }
          )
        }
      }
      // The button on each banner is optional. Every other banner field is copied unchanged.
      dynamicHomeSection.deepLinkMarketingBannerSlider != null -> {
        dynamicHomeSection.deepLinkMarketingBannerSlider!!.let { deepLinkMarketingBannerSlider ->
          Section.DeepLinkMarketingBannerSection(
            layoutTrackingId = deepLinkMarketingBannerSlider.layoutTrackingId,
            banners = deepLinkMarketingBannerSlider.banners.items.map {
              Section.DeepLinkMarketingBannerSection.MarketingBanner(
                id = it.id,
                trackingId = it.trackingId,
                deeplink = it.deeplink,
                title = it.title,
                titleColor = it.titleColor,
                subTitle = it.subtitle,
                subtitleColor = it.subtitleColor,
                thumbnailImageUrl = it.thumbnailImageUrl,
                videoUrl = it.videoUrl,
                button2 = it.button?.let(ButtonDtoMapper::toButtonModel),
              )
            }
          )
        }
      }
      dynamicHomeSection.enhancedSwimlane != null -> {
        dynamicHomeSection.enhancedSwimlane!!.let { enhancedSwimlane ->
          Section.EnhancedSwimlaneSection(
            layoutTrackingId = enhancedSwimlane.layoutTrackingId,
            id = enhancedSwimlane.id,
            title = enhancedSwimlane.title,
            subTitle = enhancedSwimlane.subtitle,
            titleColor = enhancedSwimlane.titleColor,
            subtitleColor = enhancedSwimlane.subtitleColor,
            backgroundColor = enhancedSwimlane.backgroundColor,
            isHighlighted = enhancedSwimlane.isHighlighted,
            thumbnailUrl = enhancedSwimlane.thumbnailImageUrl,
            previewProducts = enhancedSwimlane.previewProducts.items.map { it.toProduct() },
            button2 = enhancedSwimlane.button?.let(ButtonDtoMapper::toButtonModel),
            trackingType = enhancedSwimlane.trackingType
          )
        }
      }
      dynamicHomeSection.feedback != null -> {
        dynamicHomeSection.feedback!!.let { feedback ->
          Section.FeedbackSection(
            layoutTrackingId = feedback.layoutTrackingId,
            title = feedback.title,
            subtitle = feedback.subtitle,
            callToAction = CallToAction(
              title = feedback.callToAction.title,
              url = feedback.callToAction.url,
            )
          )
        }
      }
      // Hero and preview tiles are optional and stay null when absent. When present, a missing
      // title or subtitle becomes an empty string instead of null.
      dynamicHomeSection.previewSwimlane != null -> {
        Section.PreviewSwimlaneSection(
          previewSwimlane = dynamicHomeSection.previewSwimlane!!.let { previewSwimlaneDto ->
            PreviewSwimlane(
              layoutTrackingId = previewSwimlaneDto.layoutTrackingId,
              id = previewSwimlaneDto.id,
              heroTile = previewSwimlaneDto.heroTile?.let { heroTileDto ->
                HeroTile(
                  title = heroTileDto.title ?: "",
                  image = heroTileDto.image,
                  backgroundColor = heroTileDto.backgroundColor,
                  deeplink = heroTileDto.deeplink,
                )
              },
              products = previewSwimlaneDto.products.items.map { it.toProduct() },
              previewTile = previewSwimlaneDto.previewTile?.let {
                // Unlike the other branches, the button is passed to the mapper as it stands,
                // without a null check.
                PreviewTile(
                  title = it.title ?: "",
                  subtitle = it.subtitle ?: "",
                  products = it.products.items.map { it.toProduct() },
                  button = ButtonDtoMapper.toButtonModel(it.button)
                )
              },
              trackingType = previewSwimlaneDto.trackingType
            )
          },
        )
      }
      dynamicHomeSection.stories != null -> {
        dynamicHomeSection.stories!!.let { storySection ->
          Section.StorySection(
            layoutTracking = storySection.layoutTrackingId,
            stories = storySection.stories.map { storyDto ->
              Story(
                slug = storyDto.slug,
                title = storyDto.title,
                thumbnailUrl = storyDto.thumbnailUrl,
                slides = storyDto.slides.mapNotNull { slideDto ->
                  when {
                    // A slide is typed by the first non-null of video, image and products, in that
                    // order. A slide with none of them set is left out of the story rather than
                    // failing the whole section.
                    slideDto.videoSlide != null -> slideDto.videoSlide!!.run {
                      ContentBlock.VideoBlock(
                        slug,
                        url,
                        button?.let(ButtonDtoMapper::toButtonModel)
                      )
                    }
                    slideDto.imageSlide != null -> slideDto.imageSlide!!.run {
                      ContentBlock.ImageBlock(
                        slug,
                        url,
                        button?.let(ButtonDtoMapper::toButtonModel)
                      )
                    }
                    slideDto.productsSlide != null -> slideDto.productsSlide!!.run {
                      ContentBlock.ProductBlock(
                        slug,
                        imageUrl,
                        products.map { it.toProduct() },
                        button?.let(ButtonDtoMapper::toButtonModel)
                      )
                    }
                    else -> null
                  }
                },
                adInfo = storyDto.adInfo?.run {
                  // Ad info is set only for sponsored stories; others keep null.
                  AdInfo(
                    adId = adId,
                    adGroupId = adGroupId,
                    sponsoredText = sponsoredText,
                  )
                },
              )
            }
          )
        }
      }
      // A missing starting price stays null rather than defaulting to zero.
      dynamicHomeSection.subscriptionCard != null -> {
        dynamicHomeSection.subscriptionCard!!.let { subscriptionCard ->
          Section.SubscriptionSection(
            startingPrice = subscriptionCard.startingPrice?.let { PriceMapper.toPrice(it) },
            layoutTrackingId = subscriptionCard.layoutTrackingId
          )
        }
      }
      // Any missing level of productList, products or items yields an empty product list. In
      // contrast, a missing category list in the category grid branch stays null.
      dynamicHomeSection.swimlane != null -> dynamicHomeSection.swimlane!!.let { swimlane ->
        Section.SwimlaneSection(
          layoutTrackingId = swimlane.layoutTrackingId,
          id = swimlane.id,
          title = swimlane.title,
          slug = swimlane.slug,
          products = swimlane.productList?.products?.items?.map { it.toProduct() } ?: listOf(),
          button = swimlane.button?.let(ButtonDtoMapper::toButtonModel),
          navExposePartial = swimlane.trackingType
        )
      }
      else -> null
    }
  } as ArrayList<Section>
}
