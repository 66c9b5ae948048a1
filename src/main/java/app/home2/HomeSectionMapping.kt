/*
 * Turns the home screen response into the app's section models, one section for each recognised
 * entry, in server order. Each entry carries several nullable section payloads, and the first one
 * set, tested in a fixed order, picks the section type. Entries with none set are dropped. Nested
 * parts are built by shared helpers that map buttons, products and prices, and category grids are
 * built by the category mapper at the end of the file.
 */
package app.home2

import app.cart.model.AdInfo
import app.cart.model.Category
import app.cart.model.CallToAction
import app.cart.model.CategoryDisplayMode
import app.cart.model.ContentBlock
import app.cart.model.HeroTile
import app.cart.model.PreviewSwimlane
import app.cart.model.PreviewTile
import app.cart.model.ProductContext
import app.cart.model.ProductStub
import app.cart.model.Section
import app.cart.model.Story
import app.cart.model.SubCategory
import app.json.adapter.DtoList
import com.melvotec.consumer.api.internal.models.CategoryDto
import app.home.swimlane.toButtonModel
import com.melvotec.consumer.api.internal.models.home.swimlane.ButtonDto
import com.melvotec.consumer.api.internal.models.home.HomeDto
import product.mapping.toPrice
import product.mapping.toProduct

/**
 * The result keeps the order of sections.items, minus entries that match no branch, so the home
 * screen lists sections in the order the server sent them.
 */
internal fun HomeDto.toSections(): ArrayList<Section> {
  // Returning null from the when makes mapNotNull skip the entry. An empty sections list gives an
  // empty result.
  return sections.items.mapNotNull { dynamicHomeSection ->
    when {
      // Branch order matters. If an entry has, say, both a category grid and a swimlane set, only
      // the category grid is mapped and the swimlane is ignored.
      dynamicHomeSection.categoryGridDto != null -> {
        dynamicHomeSection.categoryGridDto!!.let { categoryGrid ->
          Section.CategorySection(
            layoutTrackingId = categoryGrid.layoutTrackingId,
            title = categoryGrid.title,
            layoutKind = categoryGrid.layout?.let {
              // This when has no else, so it must cover every CategoryLayout value. A missing
              // layout gives a null layoutKind rather than a default mode.
              when (it) {
                CategoryLayout.LAYOUT_LANE -> CategoryDisplayMode.LANE
                CategoryLayout.LAYOUT_BIG_CATEGORIES -> CategoryDisplayMode.BIG_GRID
                CategoryLayout.LAYOUT_SMALL_CATEGORIES -> CategoryDisplayMode.SMALL_GRID
                CategoryLayout.LAYOUT_SQUARISH_CATEGORIES -> CategoryDisplayMode.SQUARISH_GRID
              }
            },
            categories = categoryGrid.categoryList?.categories?.toSectionModel()
          )
        }
      }
      // Every collection in the slider is mapped by toCollection, and none is filtered out.
      dynamicHomeSection.collectionSliderDto != null -> {
        dynamicHomeSection.collectionSliderDto!!.let { collectionSlider ->
          Section.CollectionSliderSection(
            layoutTrackingId = collectionSlider.layoutTrackingId,
            title = collectionSlider.title,
            collections = ArrayList(collectionSlider.collections.items.map { it.toCollection() })
          )
        }
      }
      // Each banner keeps its own id and tracking id beside the slider's layoutTrackingId. A
      // banner without a button gets a null button instead of an error.
      dynamicHomeSection.deepLinkMarketingBannerSliderDto != null -> {
        dynamicHomeSection.deepLinkMarketingBannerSliderDto!!.let { deepLinkMarketingBannerSlider ->
          Section.DeepLinkMarketingBanner(
            layoutTrackingId = deepLinkMarketingBannerSlider.layoutTrackingId,
            banners = ArrayList(deepLinkMarketingBannerSlider.banners.items.map {
              // This is the banner item type nested inside the section type of the same name, not
              // the section itself.
              Section.DeepLinkMarketingBanner.DeepLinkMarketingBanner(
                id = it.id,
                trackingId = it.trackingId,
                deeplink = it.deeplink,
                title = it.title,
                titleColor = it.titleColor,
                subtitle = it.subtitle,
                subtitleColor = it.subtitleColor,
                thumbnailImageUrl = it.thumbnailImageUrl,
                videoUrl = it.videoUrl,
                button = it.button?.let(ButtonDto::toButtonModel),
              )
            })
          )
        }
      }
      // Preview products become full products through toProduct. The trackingType field is passed
      // on as swimlaneName.
      dynamicHomeSection.enhancedSwimlane != null -> {
        dynamicHomeSection.enhancedSwimlane!!.let { enhancedSwimlane ->
          Section.EnhancedSwimlane(
            layoutTrackingId = enhancedSwimlane.layoutTrackingId,
            id = enhancedSwimlane.id,
            title = enhancedSwimlane.title,
            subtitle = enhancedSwimlane.subtitle,
            titleColor = enhancedSwimlane.titleColor,
            subtitleColor = enhancedSwimlane.subtitleColor,
            backgroundColor = enhancedSwimlane.backgroundColor,
            isHighlighted = enhancedSwimlane.isHighlighted,
            thumbnailImageUrl = enhancedSwimlane.thumbnailImageUrl,
            previewProducts = ArrayList(enhancedSwimlane.previewProducts.items.map { it.toProduct() }),
            button = enhancedSwimlane.button?.let(ButtonDto::toButtonModel),
            swimlaneName = enhancedSwimlane.trackingType
          )
        }
      }
      // The call to action is read without a null check, so the feedback payload must always carry
      // one.
      dynamicHomeSection.feedbackDto != null -> {
        dynamicHomeSection.feedbackDto!!.let { feedback ->
          Section.FeedbackSection(
            layoutTrackingId = feedback.layoutTrackingId,
            title = feedback.title,
            subtitle = feedback.subtitle,
            callToAction = CallToAction(
              title = feedback.callToActionDto.title,
              url = feedback.callToActionDto.url,
            )
          )
        }
      }
      // Unlike the other branches, the tracking id and other fields sit on the inner
      // PreviewSwimlane, and the section only wraps it.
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
              products = ArrayList(previewSwimlaneDto.products.items.map { it.toProduct() }),
              previewTile = previewSwimlaneDto.previewTile?.let {
                // A missing title or subtitle becomes an empty string. The button is mapped
                // without a null check, unlike the optional buttons elsewhere.
                PreviewTile(
                  title = it.title ?: "",
                  subtitle = it.subtitle ?: "",
                  products = ArrayList(it.products.items.map { it.toProduct() }),
                  button = it.button.toButtonModel()
                )
              },
              swimlaneName = previewSwimlaneDto.trackingType
            )
          },
        )
      }
      // Each story maps its slides one by one. A slide of unknown kind is dropped, so a story can
      // end up with fewer slides than the payload, or none.
      dynamicHomeSection.stories != null -> {
        dynamicHomeSection.stories!!.let { storySection ->
          Section.StorySection(
            layoutTrackingId = storySection.layoutTrackingId,
            stories = ArrayList(storySection.stories.map { storyDto ->
              Story(
                slug = storyDto.slug,
                title = storyDto.title,
                thumbnailUrl = storyDto.thumbnailUrl,
                slides = ArrayList(storyDto.slides.mapNotNull { slideDto ->
                  when {
                    // Inside run, slug, url and button resolve against the slide payload, not the
                    // story. A slide with several kinds set is read as video first, then image,
                    // then products.
                    slideDto.videoSlide != null -> slideDto.videoSlide!!.run {
                      ContentBlock.Video(
                        slug,
                        url,
                        button?.let(ButtonDto::toButtonModel)
                      )
                    }
                    slideDto.imageSlide != null -> slideDto.imageSlide!!.run {
                      ContentBlock.Image(
                        slug,
                        url,
                        button?.let(ButtonDto::toButtonModel)
                      )
                    }
                    // Product slides keep only sku and product context as stubs, while swimlanes
                    // build full products.
                    slideDto.productsSlide != null -> slideDto.productsSlide!!.run {
                      ContentBlock.Product(
                        slug,
                        imageUrl,
                        ArrayList(products.map { ProductStub(it.sku, ProductContext(it.productContext)) }),
                        button?.let(ButtonDto::toButtonModel)
                      )
                    }
                    else -> null
                  }
                }),
                adInfo = storyDto.adInfo?.run {
                  // A story without adInfo gets a null AdInfo and is treated as not sponsored.
                  // When present, all three ad fields are copied as they are.
                  AdInfo(
                    adId = adId,
                    adGroupId = adGroupId,
                    sponsoredText = sponsoredText,
                  )
                },
              )
            })
          )
        }
      }
      // A missing starting price stays null, and no default price is set here.
      dynamicHomeSection.subscriptionCard != null -> {
        dynamicHomeSection.subscriptionCard!!.let { subscriptionCard ->
          Section.SubscriptionSection(
            startingPrice = subscriptionCard.startingPrice?.let { it.toPrice() },
            layoutTrackingId = subscriptionCard.layoutTrackingId
          )
        }
      }
      // A swimlane without a product list gets an empty list, not null. Its products are not
      // wrapped in a new ArrayList, unlike the other branches.
      dynamicHomeSection.swimlaneDto != null -> dynamicHomeSection.swimlaneDto!!.let { swimlane ->
        Section.SwimlaneSection(
          layoutTrackingId = swimlane.layoutTrackingId,
          id = swimlane.id,
          title = swimlane.title,
          slug = swimlane.slug,
          products = swimlane.productList?.products?.items?.map { it.toProduct() } ?: listOf(),
          button = swimlane.button?.let(ButtonDto::toButtonModel),
          swimlaneName = swimlane.swimlaneName
        )
      }
      else -> null
    }
  } as ArrayList<Section>
}

/**
 * Home grid categories: a sub-category's products stay stubs (sku and context), and the name
 * becomes the title.
 */
internal fun DtoList<CategoryDto>.toSectionModel(): List<Category> =
  items.map { category ->
    Category(
      category.id,
      category.name,
      category.slug,
      category.backgroundImage,
      category.icon,
      category.href,
      category.subCategories?.items?.map { sub ->
        SubCategory(
          sub.id,
          sub.slug,
          sub.name,
          sub.productList?.productStubs?.map { ProductStub(it.sku, ProductContext(it.productContext)) },
        )
      },
    )
  }
